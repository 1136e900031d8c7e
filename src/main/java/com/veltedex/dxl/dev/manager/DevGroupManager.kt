/*
 * Keeps the user's device groups in a process-wide singleton and loads them through
 * DevModelRepository. A request is answered from the cached list while that list is non-empty and
 * under two hours old. Otherwise the groups are fetched again, list is replaced and
 * lastRefreshTime is stamped. isLoading stops overlapping fetches. clearData resets this state, so
 * the next request fetches.
 */
package com.veltedex.dxl.dev.manager

import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.dxl.remote.model.BaseListResponseData
import com.veltedex.dxl.remote.model.DeviceGroupResponseData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

object DevGroupManager {

    private var lastRefreshTime = 0L

    fun clearData() {
        lastRefreshTime = 0L
        isLoading = false
        selectIndex = 0
        list.clear()
    }

    var isLoading = false

    var list: MutableList<DeviceGroupResponseData> = mutableListOf()

    fun requestDeviceGroupData(
        fourceRefresh: Boolean,
        rl: HttpResponseListenerImpl<List<DeviceGroupResponseData>>?
    ) {

        LogUtils.dTag("DevGroupManager", "requestData--isLoading" + isLoading)

        // A call made while a fetch is running returns without calling rl, so that caller gets no
        // reply.
        if (isLoading) {
            return
        }
        if (!fourceRefresh) {
            var lastTime = lastRefreshTime
            var nowTime = System.currentTimeMillis()
            // 1000*60*120 = 7,200,000 ms, which is two hours. After clearData, lastRefreshTime is
            // 0, so the cache check fails at any real current time.
            var delTime = 1000 * 60 * 120
            if (lastTime + delTime >= nowTime) {
                if (list.isNotEmpty()) {
                    LogUtils.dTag("LocTag", "requestData--onResult")
                    rl?.onResult(ResponseData(list))
                    return
                }
            }
        }

        isLoading = true
        DevModelRepository.requestDevicesGroup(
            LoginData.userId!!,
            object : HttpResponseListener<BaseListResponseData<DeviceGroupResponseData>> {
                override fun onError(msg: String) {
                    LogUtils.dTag("LocTag", "requestData--onError")
                    rl?.onError(msg)
                    // lastRefreshTime stays unchanged on error, so the next call fetches again.
                    isLoading = false
                }

                override fun onResult(responseData: ResponseData<BaseListResponseData<DeviceGroupResponseData>>) {
                    list.clear()
                    // A null body or a null content leaves the list empty.
                    responseData.mObject?.content?.let { list.addAll(it) }

                    rl?.onResult(ResponseData<List<DeviceGroupResponseData>>(list))
                    LogUtils.dTag("LocTag", "requestData--onResult")
                    lastRefreshTime = System.currentTimeMillis()
                    isLoading = false
                }
            })
    }


    var selectIndex = 0
}
