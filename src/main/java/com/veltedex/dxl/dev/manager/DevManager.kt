/*
 * Keeps an in-memory cache of the user's devices and the currently selected one, and fills it from
 * DevModelRepository. requestData throttles full-list fetches with a timestamp and a loading flag,
 * while getDevInfo serves one device from the cache or fetches it, converts the response into a
 * DevModel and adds it to the list. Every lookup through devImeiToModel can move the selection and
 * pushes the device's name, position and time into HomeDevManager, so that list stays in step with
 * this one. clearData resets all cached state, including the refresh time, so the next requestData
 * always fetches.
 */
package com.veltedex.dxl.dev.manager

import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.dev.model.DevExpandData
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.dev.model.LocModel
import com.veltedex.dxl.loc.utils.LocUtils
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.dxl.remote.model.HomeDevResponseData
import com.veltedex.dxl.remote.model.SingleDeviceResponseData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.text.SimpleDateFormat
import java.util.Date

object DevManager {
    const val pageSize = 30
    var pageNum = 0
    var total = 0
    /**
     * Epoch millis of the last successful list fetch; 0 after clearData, so the next request is
     * never served from cache.
     */
    private var lastRefreshTime = 0L

    var isLoading = false
    private var isLoadingDeviceInfo = false
    var selectIndex = 0    // index of the selected device in list
    var list = mutableListOf<DevModel>()

    /**
     * While a fetch is in flight, a second call returns without invoking rl at all, so callers get
     * no callback for it.
     */
    fun requestData(fourceRefresh: Boolean, rl: HttpResponseListenerImpl<List<DevModel>>) {
        LogUtils.dTag("LocTag", "requestData--isLoading${isLoading}")
        if (isLoading) {
            return
        }
        // reuse the cached list if it was refreshed within the last two hours
        if (!fourceRefresh && System.currentTimeMillis() - 7200000 <= lastRefreshTime) {
            LogUtils.dTag("LocTag", "requestData--onResult")
            rl.onResult(ResponseData(list))
            return
        }
        // Set before the request and cleared in both callbacks, so a failed fetch does not block
        // later calls.
        isLoading = true
        val userId = LoginData.userId ?: ""
        DevModelRepository.requestDevices(userId, object : HttpResponseListener<List<DevModel>?> {
            override fun onResult(responseData: ResponseData<List<DevModel>?>) {
                rl.onResult(ResponseData(list))
                LogUtils.dTag("LocTag", "requestData--onResult")
                // Stamped only on success, so an error leaves the old time and the next call
                // retries the network.
                lastRefreshTime = System.currentTimeMillis()
                isLoading = false
            }

            override fun onError(msg: String) {
                LogUtils.dTag("LocTag", "requestData--onError")
                rl.onError(msg)
                isLoading = false
            }
        })
    }

    fun getDevInfo(imei: String, listener: DevInfoLoadListener) {
        // A cached hit also makes this device the selected one and syncs it into HomeDevManager.
        val dm = devImeiToModel(imei, true)
        // Only a cached entry with expandData counts as complete; one without it is fetched again.
        if (dm != null && dm.expandData != null) {
            listener.onDevInfoLoad(dm)
        } else {
            // A second request while one is running is dropped silently, with no onStart, result
            // or onFinish.
            if (isLoadingDeviceInfo) {
                return
            }
            isLoadingDeviceInfo = true
            listener.onStart()
            val userId = LoginData.userId
            DevModelRepository.requestDevice(
                userId ?: "",
                imei,
                object : HttpResponseListener<SingleDeviceResponseData> {
                    override fun onResult(responseData: ResponseData<SingleDeviceResponseData>) {
                        isLoadingDeviceInfo = false
                        val deviceId = responseData.getmObject()?.deviceId
                        val deviceName = responseData.getmObject()?.deviceName
                        val deviceType = responseData.getmObject()?.deviceType
                        val frequency = responseData.getmObject()?.frequency
                        val imei = responseData.getmObject()?.imei
                        val postionType = responseData.getmObject()?.positionType ?: 0
                        val locType: LocModel.DevLocType = LocUtils.positionTypeToLocType(postionType)
                        // lastAt and receiveAt are parsed with the same server pattern as
                        // elsewhere in this object; a missing value stays null.
                        var lastAtDate: Date?
                        if (responseData.getmObject()?.lastAt == null) {
                            lastAtDate = null
                        } else {
                            lastAtDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                                responseData.getmObject()?.lastAt
                            )
                        }
                        var receiveAtDate: Date?
                        if (responseData.getmObject()?.receiveAt == null) {
                            receiveAtDate = null
                        } else {
                            receiveAtDate =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                                    responseData.getmObject()?.receiveAt
                                )
                        }
                        // Clamped to 0..100: 120 becomes 100 and -5 becomes 0; a missing value is
                        // 0.
                        var battery = responseData.getmObject()?.battery ?: 0
                        if (battery > 100) {
                            battery = 100
                        }
                        if (battery < 0) {
                            battery = 0
                        }
                        var lat = responseData.getmObject()?.lat?.toDouble()
                        // A coordinate of exactly 0.0 is stored as null, so it is treated as
                        // having no position.
                        if (lat == 0.0) {
                            lat = null
                        }
                        var lon = responseData.getmObject()?.lon?.toDouble()
                        if (lon == 0.0) {
                            lon = null
                        }
                        val data = LocModel(
                            lat,
                            lon,
                            lastAtDate,
                            receiveAtDate,
                            locType,
                            battery
                        )
                        var expandData: DevExpandData? = null
                        // expandData stays null when the response has no data block, and such a
                        // device is fetched again on the next getDevInfo.
                        if (responseData.getmObject()?.data != null) {
                            val sd = responseData.getmObject()?.data
                            val heartRate = sd?.heartRate
                            val step = sd?.step
                            val stepTotal = sd?.stepTotal
                            val motionQuality = sd?.motionQuality
                            val temperature = sd?.temperature
                            val signal = sd?.signal
                            expandData = DevExpandData(
                                heartRate,
                                step,
                                stepTotal,
                                motionQuality,
                                temperature,
                                signal
                            )
                        }
                        val dm = DevModel(
                            deviceId ?: "",
                            deviceName,
                            deviceType,
                            responseData.getmObject()?.deviceModel,
                            responseData.getmObject()?.signle,
                            frequency,
                            imei ?: "",
                            data,
                            expandData
                        )
                        // If an entry with this imei is already in the list, addToList keeps the
                        // old entry, and the listener still gets the new object.
                        addToList(dm)
                        // Selects the device and pushes its location to HomeDevManager.
                        devImeiToModel(dm.imei, true)
                        listener.onDevInfoLoad(dm)
                        listener.onFinish()
                    }

                    // On failure nothing is cached; onFinish still follows onError.
                    override fun onError(msg: String) {
                        isLoadingDeviceInfo = false
                        listener.onError(msg)
                        listener.onFinish()
                    }
                })
        }
    }

    fun indexToDevModel(currentSelectIndex: Int): DevModel? {
        // For example, with 3 items, index 3 returns null instead of throwing.
        if (currentSelectIndex > list.size - 1) {
            return null
        }
        return list[currentSelectIndex]
    }

    /**
     * Deduplicates by imei: the first entry added for an imei wins.
     */
    fun addToList(devModel: DevModel) {
        for (dm in list) {
            if (dm.imei == devModel.imei) {
                return
            }
        }
        list.add(devModel)
    }

    fun removeFromList(imei: String) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().imei == imei) {
                // Removes every entry with this imei; the selection is reset to 0 because later
                // positions shift.
                iterator.remove()
            }
        }
        selectIndex = 0
    }

    fun devImeiToModel(imei: String, isSel: Boolean): DevModel? {
        var dm: DevModel? = null
        // The selected device is checked first, so it needs no scan and keeps selectIndex
        // unchanged.
        val sd = getSelectDevModel()
        if (imei == sd?.imei) {
            dm = sd
        } else {
            // The loop does not stop at a match, so the last entry with this imei is the one
            // returned and selected.
            for (item in list) {
                if (item.imei == imei) {
                    if (isSel) {
                        selectIndex = list.indexOf(item)
                    }
                    dm = item
                }
            }
        }
        // A device unknown to this list is never added to HomeDevManager.
        if (dm == null) return null
        val homeDev = HomeDevManager.devImeiToModel(imei, isSel)
        // Not in the home list yet: add it there and select it, with an empty lastAt when there is
        // no collectDt.
        if (homeDev == null) {
            val lastat = if (dm.data?.collectDt != null) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                sdf.format(dm.data?.collectDt)
            } else {
                ""
            }
            HomeDevManager.addToListAndSelected(
                HomeDevResponseData(
                    dm.imei,
                    dm.data?.lng ?: 0.0,
                    dm.data?.lat ?: 0.0,
                    dm.deviceName ?: "",
                    lastat
                )
            )
            return dm
        }
        val homeLastAt = homeDev.lastAt
        // An empty or missing home time counts as 0, so any device with a collection time replaces
        // it.
        val homeDevicelastat = if (homeLastAt.isNullOrEmpty()) {
            0L
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(homeDev.lastAt).time
        }
        // A device with no collectDt gives 0, and 0 < 0 is false, so an existing home entry is
        // then left as it is.
        val devicelastat = dm.data?.collectDt?.time ?: 0L
        // the device's own location is newer than the home list entry
        if (homeDevicelastat < devicelastat) {
            homeDev.lat = dm.data?.lat ?: 0.0
            homeDev.lon = dm.data?.lng ?: 0.0
            homeDev.lastAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(devicelastat)
            homeDev.deviceName = dm.deviceName ?: ""
            HomeDevManager.updateModel(homeDev)
        }
        return dm
    }

    fun getSelectDevModel(): DevModel? {
        return indexToDevModel(selectIndex)

    }

    /**
     * Returns a new list of copy() results, so adding or removing items in it does not change the
     * cached list.
     */
    fun copyList(): List<DevModel> {
        val tl = arrayListOf<DevModel>()
        for (d in list) {
            tl.add(d.copy())
        }
        return tl
    }

    /**
     * isLoadingDeviceInfo is not reset here, so a device request still in flight keeps blocking
     * getDevInfo.
     */
    fun clearData() {
        pageNum = 0
        total = 0
        lastRefreshTime = 0L
        isLoading = false
        selectIndex = 0
        list.clear()
    }

    /**
     * On a fetch the order is onStart, then onDevInfoLoad or onError, then onFinish; a cache hit
     * calls only onDevInfoLoad.
     */
    interface DevInfoLoadListener {
        fun onStart()
        fun onDevInfoLoad(dm: DevModel)

        fun onError(msg: String)
        fun onFinish()
    }
}
