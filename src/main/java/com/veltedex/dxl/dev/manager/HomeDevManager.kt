/*
 * Holds one shared, in-memory list of device records fetched from DevModelRepository, along with
 * the index of the selected record. requestHomeData fills the list and skips the network while a
 * fetch is in flight, or while a non-empty list is under two hours old. The lookup, edit, add and
 * remove methods all work on that same list by index or imei. selectIndex is a plain index into
 * the list, so adding or removing records moves or resets it. clearData zeroes the timestamp, so
 * the next request fetches again.
 */
package com.veltedex.dxl.dev.manager

import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.dxl.remote.model.HomeDevResponseData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * full device data manager
 *
 **/

object HomeDevManager {

    /**
     * Set only on a successful result, so an error does not restart the two-hour window.
     */
    private var lastRefreshTime = 0L

    /**
     * Set before the repository call and cleared in both callbacks. While it is true,
     * requestHomeData returns without ever calling rl.
     */
    var isLoading = false

    var selectIndex = 0

    var list = mutableListOf<HomeDevResponseData>()

    /**
     * Null when selectIndex is past the end of the list.
     */
    val selectDevModel: HomeDevResponseData?
        get() {
            return indexToDevModel(selectIndex)
        }

    fun requestHomeData(fourceRefresh: Boolean, rl: HttpResponseListenerImpl<List<HomeDevResponseData>>?) {
        LogUtils.dTag("LocTag", "requestData--isLoading" + isLoading)
        if (isLoading)
            return
        // reuse the cached list for up to two hours unless a refresh is forced
        if (!fourceRefresh && System.currentTimeMillis() - 2 * 60 * 60 * 1000 <= lastRefreshTime) {
            // An empty cached list is fetched again, even inside the two-hour window.
            if (list.isNotEmpty()) {
                LogUtils.dTag("LocTag", "requestData--onResult")
                rl?.onResult(ResponseData(list))
                return
            }
        }
        isLoading = true
        DevModelRepository.getHomeData(object : HttpResponseListener<List<HomeDevResponseData>> {
            override fun onResult(responseData: ResponseData<List<HomeDevResponseData>>) {
                // The list is cleared before the payload is checked, so a null payload leaves it
                // empty.
                list.clear()
                if (responseData.getmObject() != null) {
                    list.addAll(responseData.getmObject()!!)
                }
                // rl runs before isLoading is cleared, so a requestHomeData call made inside this
                // callback returns at once.
                rl?.onResult(ResponseData(list))
                LogUtils.dTag("LocTag", "requestData--onResult")
                lastRefreshTime = System.currentTimeMillis()
                isLoading = false
            }

            override fun onError(msg: String) {
                LogUtils.dTag("LocTag", "requestData--onError")
                rl?.onError(msg)
                isLoading = false
            }
        })
    }

    fun indexToDevModel(i: Int): HomeDevResponseData? {
        // Null past the end: with size 3 and i = 3, 3 > 2 returns null.
        if (i > list.size - 1) return null
        return list[i]
    }

    fun devImeiToModel(imei: String?, isSel: Boolean): HomeDevResponseData? {
        // The selected record is tried first. Only a match found by the scan can move the
        // selection, and only when isSel is true.
        val devModel = selectDevModel
        if (devModel?.imei == imei) return devModel
        for (item in list) {
            if (item.imei == imei) {
                if (isSel)
                    selectIndex = list.indexOf(item)
                return item
            }
        }
        return null
    }

    fun updateModel(devModel: HomeDevResponseData) {
        // Only the name, lastAt, lat and lon fields are copied, onto the first record with the
        // same imei. A model with no match changes nothing.
        for (item in list) {
            if (item.imei == devModel.imei) {
                item.deviceName = devModel.deviceName
                item.lastAt = devModel.lastAt
                item.lat = devModel.lat
                item.lon = devModel.lon
                break
            }
        }
    }

    fun addToList(devModel: HomeDevResponseData) {
        for (item in list) {
            if (item.imei == devModel.imei) {
                return
            }
        }
        list.add(devModel)
    }

    fun addToListAndSelected(devModel: HomeDevResponseData) {
        // There is no imei check, unlike addToList. The new last element becomes selected.
        list.add(devModel)
        selectIndex = list.size - 1
    }

    fun removeFromList(imei: String) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            // Every record with this imei is removed. Selection then returns to index 0, whichever
            // record was chosen before.
            if (iterator.next().imei == imei) {
                iterator.remove()
            }
        }
        selectIndex = 0
    }

    fun copyList(): MutableList<HomeDevResponseData> {
        // Adding to or removing from the returned list leaves the shared list unchanged.
        val tl = mutableListOf<HomeDevResponseData>()
        for (item in list) {
            tl.add(item.copy())
        }
        return tl
    }

    fun clearData() {
        lastRefreshTime = 0L
        isLoading = false
        selectIndex = 0
        list.clear()
    }

}
