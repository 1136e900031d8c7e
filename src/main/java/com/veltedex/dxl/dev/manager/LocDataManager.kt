/*
 * Keeps the location points from the most recent history query for one device.
 * requestHistoryLocData asks DevModelRepository for the given time range, replaces the list with
 * the result and passes it to rl. An error leaves the list as it was and forwards only the
 * message. There is no caching or in-flight check, so each call goes to the repository.
 */
package com.veltedex.dxl.dev.manager

import com.veltedex.dxl.dev.model.LocModel
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData

/**
 * Device history path data manager
 *
 **/

object LocDataManager {

    var isLoading = false

    var selectIndex = 0

    var list = mutableListOf<LocModel>()

    fun requestHistoryLocData(imei:String, startTime: Long, endTime: Long, rl: HttpResponseListener<List<LocModel>>?) {
        DevModelRepository.requestDeviceLocation2(
            startTime,
            endTime,
            imei,
            object: HttpResponseListener<List<LocModel>>{
                override fun onResult(responseData: ResponseData<List<LocModel>>) {
                    // Cleared before the payload is read, so a null payload leaves the list empty.
                    list.clear()
                    if (responseData.getmObject() != null) {
                        list.addAll(responseData.getmObject()!!)
                    }
                    rl?.onResult(ResponseData(list))
                }

                override fun onError(msg: String) {
                    rl?.onError(msg)
                }
            }
        )
    }

    fun indexToLocModel(i: Int): LocModel? {
        // Null past the end: an empty list gives null for any i of 0 or more.
        if (i > list.size - 1) return null
        return list[i]
    }

    fun clearData() {
        selectIndex = -1
        list.clear()
    }

}
