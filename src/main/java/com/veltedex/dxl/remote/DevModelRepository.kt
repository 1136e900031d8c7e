/*
 * Wraps the device HTTP API in a singleton: most methods build a JSON body or query map, enqueue
 * it on HttpManager.apiService through a RinCallback, convert the reply into app models where
 * needed, and post the outcome to the HttpResponseListener through a main-looper Handler. Device
 * records become DevModel objects holding a LocModel, with timestamps parsed by a fixed pattern
 * and coordinates at or below 2.0 set to null. Track points become LocModel lists. requestDevices
 * shares paging state with DevManager: it reads pageNum and writes pageNum, total and list. The
 * group request runs the blocking requestDevicesByGroupId on a worker thread, once per group.
 */
package com.veltedex.dxl.remote

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.dev.model.LocModel
import com.veltedex.dxl.loc.utils.LocUtils
import com.veltedex.dxl.remote.model.AddDeviceResponseData
import com.veltedex.dxl.remote.model.AddDeviceResquestData
import com.veltedex.dxl.remote.model.BaseListResponseData
import com.veltedex.dxl.remote.model.Content
import com.veltedex.dxl.remote.model.CurLocResponseData
import com.veltedex.dxl.remote.model.Device
import com.veltedex.dxl.remote.model.DeviceGroupResponseData
import com.veltedex.dxl.remote.model.DeviceLocationResponseData
import com.veltedex.dxl.remote.model.HomeDevResponseData
import com.veltedex.dxl.remote.model.SingleDeviceResponseData
import com.veltedex.dxl.remote.model.UpdateDeviceResquestData
import com.veltedex.dxl.remote.model.Content3
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * 设备数据仓库类
 */

object DevModelRepository {
    /**
     * Serialises the request to JSON and sends it as the body. On success the parsed
     * AddDeviceResponseData is wrapped in ResponseData; if the body was null, the wrapper holds
     * null. Failures reach onError with whatever message RinCallback produced.
     */
    fun addDevice(
        userRequestData: AddDeviceResquestData,
        rl: HttpResponseListener<AddDeviceResponseData>?
    ) {
        val json: String = GsonUtils.toJson(userRequestData)
        // RequestBody.create(MediaType, String) is the OkHttp 3 form. The charset in the media
        // type makes OkHttp encode the JSON string as UTF-8.
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)

        // apiService is nullable. When it is null the whole chain is skipped and rl is never
        // called, so a caller waiting for a result gets neither onResult nor onError.
        HttpManager.apiService?.addDevice(requestBody)
            ?.enqueue(object : RinCallback<AddDeviceResponseData?>() {
                override fun doFailure(errorMsg: String) {
                    // Listener calls are posted to the main looper, so rl runs on the main thread
                    // whichever thread RinCallback uses. A new Handler per post only binds to the
                    // existing main Looper.
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: AddDeviceResponseData?) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData<AddDeviceResponseData>(data))
                    }
                }
            })
    }

    /**
     * Same JSON-body pattern as addDevice, but the reply body is ignored. Success is reported as
     * ResponseData with an empty string, so callers can tell only success from failure.
     */
    fun updateDevice(
        userRequestData: UpdateDeviceResquestData,
        rl: HttpResponseListener<String>?
    ) {
        val json: String = GsonUtils.toJson(userRequestData)
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)

        HttpManager.apiService?.updateDevice(requestBody)
            ?.enqueue(object : RinCallback<ResponseBody?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: ResponseBody?) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData(""))
                    }
                }
            })
    }

    /**
     * Sends only the relation id, not a device id or imei. As in updateDevice, the body is
     * discarded and success carries an empty string.
     */
    fun deleteDevice(
        deviceRelationId: String,
        rl: HttpResponseListener<String>?
    ) {
        HttpManager.apiService?.delDevice(deviceRelationId)
            ?.enqueue(object : RinCallback<ResponseBody?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: ResponseBody?) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData(""))
                    }
                }
            })
    }

    /**
     * 请求单个设备
     */
    fun requestDevice(
        userId: String,
        imei: String,
        rl: HttpResponseListener<SingleDeviceResponseData>
    ) {
        // Arguments reach the service as (imei, userId), the reverse of this method's parameter
        // order. Keep them matched to the service signature when editing either side.
        HttpManager.apiService?.requestDevice(imei, userId)
            ?.enqueue(object : RinCallback<SingleDeviceResponseData?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: SingleDeviceResponseData?) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData<SingleDeviceResponseData>(data))
                    }
                }
            })
    }

    /**
     * 请求设备列表
     */
    fun requestDevices(
        userId: String,
        rl: HttpResponseListener<List<DevModel>?>?
    ) {
        // Paging state lives in DevManager. pageNo is whatever DevManager.pageNum holds when this
        // is called, and the page size is fixed at 30.
        val map: HashMap<String, String> = HashMap<String, String>()
        map["userId"] = userId
        map["pageNo"] = DevManager.pageNum.toString()
        map["pageSize"] = 30.toString()

        HttpManager.apiService?.requestDevices(map)
            ?.enqueue(object : RinCallback<Device?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: Device?) {
                    // time1 to time2 measures only the conversion loop and is logged under the
                    // okhttp tag. The timings do not affect the result.
                    val time1 = System.currentTimeMillis()
                    val serverData: List<Content>? = data?.content
                    val devList: MutableList<DevModel> =
                        ArrayList<DevModel>()
                    if (serverData != null) {
                        for (item in serverData) {
                            val devLocType = LocUtils.positionTypeToLocType(item.positionType)
                            // Each timestamp uses a new SimpleDateFormat in the default locale and
                            // time zone, so no formatter instance is shared across threads. A null
                            // string gives a null Date. A string that does not match the pattern
                            // makes parse throw ParseException.
                            val dateLoc: Date? = if (item.lastAt == null) {
                                null
                            } else {
                                val formatter =
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                formatter.parse(item.lastAt!!)
                            }

                            val dateReport: Date? = if (item.receiveAt == null) {
                                null
                            } else {
                                val formatter =
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                formatter.parse(item.receiveAt!!)
                            }

                            // Battery is clamped into 0..100, so 120 becomes 100 and -5 becomes 0.
                            // Only this list request clamps; the search and group mappings pass
                            // battery through unchanged.
                            var battery = item.battery
                            if (battery > 100) {
                                battery = 100
                            }

                            if (battery < 0) {
                                battery = 0
                            }

                            var lat = item.lat?.toDouble()
                            // Elvis binds tighter than <=, so this reads (lat?.compareTo(2.0) ?:
                            // 0) <= 0. A missing value gives 0 and stays null. A value of 1.5
                            // gives -1 and 2.0 gives 0, so both are set to null, as are negative
                            // values. A value of 31.2 gives 1 and is kept.
                            if (lat?.compareTo(2.0) ?: 0 <= 0) {
                                lat = null
                            }

                            // Longitude gets the same cut-off independently, so a record can keep
                            // its lat and still lose its lng.
                            var lng = item.lon?.toDouble()
                            if (lng?.compareTo(2.0) ?: 0 <= 0) {
                                lng = null
                            }

                            val locModel = LocModel(
                                lat = lat,
                                lng = lng,
                                collectDt = dateLoc,
                                receiveAt = dateReport,
                                locType = devLocType,
                                battery = battery
                            )
                            // frequency becomes a String through toString or stays null.
                            // expandData is always null from this mapping.
                            val devModel = DevModel(
                                deviceId = item.deviceId,
                                deviceName = item.deviceName,
                                deviceType = item.deviceType,
                                deviceModel = item.deviceModel,
                                signle = item.signle,
                                frequency = item.frequency?.toString(),
                                imei = item.imei,
                                data = locModel,
                                expandData = null
                            )
                            devList.add(devModel)
                        }
                    }
                    val time2 = System.currentTimeMillis()
                    LogUtils.dTag("okhttp", "time2-time1:${time2 - time1}")
                    // DevManager takes the server's page and total, with missing fields becoming
                    // 0. This happens on the callback's own thread, before the listener is posted.
                    DevManager.pageNum = data?.page ?: 0
                    DevManager.total = data?.total ?: 0
                    // A page value of 0 starts a fresh list: the shared list is cleared before
                    // appending. Any other page is appended to what earlier pages left. Nothing
                    // filters duplicates, so receiving the same non-zero page twice adds its
                    // devices twice.
                    if (DevManager.pageNum == 0) {
                        DevManager.list.clear()
                    }
                    DevManager.list.addAll(devList)
                    // The listener receives devList, which holds only this page's devices, not the
                    // accumulated DevManager.list. time3 to time4 logs how long the listener
                    // itself runs.
                    Handler(Looper.getMainLooper()).post {
                        val time3 = System.currentTimeMillis()
                        rl?.onResult(ResponseData(devList))
                        val time4 = System.currentTimeMillis()
                        LogUtils.dTag("okhttp", "time4-time3:${time4 - time3}")
                    }
                }
            })
    }

    /**
     * 根据关键字搜索设备列表
     */
    fun requestDevicesByLike(
        userId: String,
        key: String,
        rl: HttpResponseListener<List<DevModel>?>?
    ) {
        // Keyword search sends no page parameters and leaves DevManager untouched, so search
        // results never mix into the paged list.
        HttpManager.apiService?.requestDevicesByLike(userId, key)
            ?.enqueue(object : RinCallback<Device?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                // Mapping matches requestDevices, including the 2.0 coordinate cut-off and the
                // date parsing, except that battery is passed through unclamped.
                override fun doResponse(data: Device?) {
                    val serverData: List<Content>? = data?.content
                    val devList: MutableList<DevModel> =
                        ArrayList<DevModel>()
                    if (serverData != null) {
                        for (item in serverData) {
                            val devLocType = LocUtils.positionTypeToLocType(item.positionType)
                            val dateLoc: Date? = if (item.lastAt == null) {
                                null
                            } else {
                                val formatter =
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                formatter.parse(item.lastAt!!)
                            }

                            val dateReport: Date? = if (item.receiveAt == null) {
                                null
                            } else {
                                val formatter =
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                formatter.parse(item.receiveAt!!)
                            }

                            var lat = item.lat?.toDouble()
                            if (lat?.compareTo(2.0) ?: 0 <= 0) {
                                lat = null
                            }

                            var lng = item.lon?.toDouble()
                            if (lng?.compareTo(2.0) ?: 0 <= 0) {
                                lng = null
                            }

                            val locModel = LocModel(
                                lat = lat,
                                lng = lng,
                                collectDt = dateLoc,
                                receiveAt = dateReport,
                                locType = devLocType,
                                battery = item.battery
                            )
                            val devModel = DevModel(
                                deviceId = item.deviceId,
                                deviceName = item.deviceName,
                                deviceType = item.deviceType,
                                deviceModel = item.deviceModel,
                                signle = item.signle,
                                frequency = item.frequency?.toString(),
                                imei = item.imei,
                                data = locModel,
                                expandData = null
                            )
                            devList.add(devModel)
                        }
                    }

                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData(devList))
                    }
                }
            })
    }

    /**
     * 请求设备当前位置
     */
    fun requestDeviceCurrentLocation(
        imei: String,
        rl: HttpResponseListener<CurLocResponseData>?
    ) {
        // The CurLocResponseData is delivered as received, with no coordinate filtering or date
        // parsing.
        HttpManager.apiService?.requestDeviceCurrentLocation(imei)
            ?.enqueue(object : RinCallback<CurLocResponseData?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: CurLocResponseData?) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData(data))
                    }
                }
            })
    }

    /**
     * 请求设备轨迹
     */
    fun requestDeviceLocation(
        startTime: Long,
        endTime: Long,
        imei: String,
        rl: HttpResponseListener<List<LocModel>>?
    ) {
        // startTime and endTime are sent only when both are positive. If either is 0 or negative,
        // neither is sent and the query carries only imei and pageSize. A pageSize of 10000 with
        // no pageNo means a single page is requested and no further pages are fetched.
        val map: HashMap<String, String> = HashMap<String, String>()
        if (startTime > 0 && endTime > 0) {
            map["startTime"] = startTime.toString()
            map["endTime"] = endTime.toString()
        }

        map["imei"] = imei
        map["pageSize"] = 10000.toString()

        HttpManager.apiService?.requestDeviceLocation(map)
            ?.enqueue(object : RinCallback<DeviceLocationResponseData?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: DeviceLocationResponseData?) {
                    val serverData: List<Content3>? = data?.content
                    val locList: MutableList<LocModel> =
                        ArrayList<LocModel>()
                    if (serverData != null) {
                        for (point in serverData) {
                            // Points with a missing or empty lat or lon are dropped, instead of
                            // being kept with null coordinates as device records are.
                            if (!point.lat.isNullOrEmpty() && !point.lon.isNullOrEmpty()) {
                                if (point.lat?.toDouble()
                                        ?.compareTo(2.0) == -1
                                    || point.lon?.toDouble()
                                        ?.compareTo(2.0) == -1
                                ) {
                                    continue
                                }

                                val devLocType =
                                    LocUtils.positionTypeToLocType(point.positionType)
                                // A point without collectDt is stamped with the current time
                                // instead of null. The same Date object fills both collectDt and
                                // receiveAt, so those two fields of a track point are always
                                // equal.
                                val collectDate = if (point.collectDt == null) {
                                    Date()
                                } else {
                                    val formatter =
                                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    formatter.parse(point.collectDt!!)
                                }
                                val locModel = LocModel(
                                    lat = point.lat?.toDouble(),
                                    lng = point.lon?.toDouble(),
                                    collectDt = collectDate,
                                    receiveAt = collectDate,
                                    locType = devLocType,
                                    battery = point.battery
                                )
                                locList.add(locModel)
                            }
                        }
                    }
                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData(locList))
                    }
                }
            })
    }

    /**
     * 请求设备轨迹
     */
    fun requestDeviceLocation2(
        startTime: Long,
        endTime: Long,
        imei: String,
        rl: HttpResponseListener<List<LocModel>>?
    ) {
        // Builds the same query as requestDeviceLocation against the same endpoint, with the same
        // point filtering and date handling. A rule changed in one of the two methods has to be
        // repeated in the other to keep their results alike.
        val map: HashMap<String, String> = HashMap<String, String>()
        if (startTime > 0 && endTime > 0) {
            map["startTime"] = startTime.toString()
            map["endTime"] = endTime.toString()
        }

        map["imei"] = imei
        map["pageSize"] = 10000.toString()

        HttpManager.apiService?.requestDeviceLocation(map)
            ?.enqueue(object : RinCallback<DeviceLocationResponseData?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: DeviceLocationResponseData?) {
                    val serverData: List<Content3>? = data?.content
                    val locList: MutableList<LocModel> =
                        ArrayList<LocModel>()
                    if (serverData != null) {
                        for (point in serverData) {
                            if (!point.lat.isNullOrEmpty() && !point.lon.isNullOrEmpty()) {
                                if (point.lat?.toDouble()
                                        ?.compareTo(2.0) == -1
                                    || point.lon?.toDouble()
                                        ?.compareTo(2.0) == -1
                                ) {
                                    continue
                                }

                                val devLocType =
                                    LocUtils.positionTypeToLocType(point.positionType)
                                val collectDate = if (point.collectDt == null) {
                                    Date()
                                } else {
                                    val formatter =
                                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    formatter.parse(point.collectDt!!)
                                }
                                val locModel = LocModel(
                                    lat = point.lat?.toDouble(),
                                    lng = point.lon?.toDouble(),
                                    collectDt = collectDate,
                                    receiveAt = collectDate,
                                    locType = devLocType,
                                    battery = point.battery
                                )
                                locList.add(locModel)
                            }
                        }
                    }
                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData(locList))
                    }
                }
            })
    }

    /**
     * 获取设备首页列表数据
     */
    fun getHomeData(
        rl: HttpResponseListener<List<HomeDevResponseData>>
    ) {
        // The list is handed over unchanged. A null body arrives as ResponseData wrapping null,
        // not as an empty list.
        HttpManager.apiService?.getHomeData()
            ?.enqueue(object : RinCallback<List<HomeDevResponseData>?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: List<HomeDevResponseData>?) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(data))
                    }
                }
            })
    }

    /**
     * 请求设备列表
     */
    fun requestDevices2(
        userId: String,
        rl: HttpResponseListener<ResponseBody>
    ) {
        // Asks for up to 10000 of the user's devices in one page with no pageNo, and does not read
        // or write DevManager.
        val map: HashMap<String, String> = HashMap<String, String>()
        map["userId"] = userId
        map["pageSize"] = 10000.toString()

        HttpManager.apiService?.requestDevices2(map)
            ?.enqueue(object : RinCallback<ResponseBody?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: ResponseBody?) {
                    Handler(Looper.getMainLooper()).post {

                    }

                }
            })
    }

    /**
     * 请求设备分组列表
     */
    fun requestDevicesGroup(
        userId: String,
        rl: HttpResponseListener<BaseListResponseData<DeviceGroupResponseData>>
    ) {
        // Groups come back in one page of up to 10000. Each group's devices are then fetched by a
        // separate blocking request, so N groups cost N+1 round trips before rl hears anything;
        // for example, 3 groups need 4 requests.
        val map: HashMap<String, String> = HashMap<String, String>()
        map["userId"] = userId
        map["pageSize"] = 10000.toString()

        HttpManager.apiService?.getDeviceGroup(map)
            ?.enqueue(object : RinCallback<BaseListResponseData<DeviceGroupResponseData>?>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: BaseListResponseData<DeviceGroupResponseData>?) {
                    // requestDevicesByGroupId blocks on execute(), so filling the groups runs on a
                    // separate thread. Groups are fetched one after another, and rl is posted
                    // once, after all of them are done. If any group request fails on the
                    // network, rl gets onError instead.
                    val thread: Thread = object : Thread() {
                        override fun run() {
                            try {
                                // With a null body nothing further is fetched, and rl still
                                // receives onResult wrapping null.
                                data?.let { page ->
                                    for (group in page.content) {
                                        // Each group's list is replaced with a new one before
                                        // filling, so anything the parsed group already held is
                                        // discarded. The group objects inside data are changed in
                                        // place and are what rl receives.
                                        group.list = mutableListOf<DevModel>()
                                        group.list.addAll(requestDevicesByGroupId(group.id))
                                    }
                                }
                            } catch (e: IOException) {
                                Handler(Looper.getMainLooper()).post {
                                    rl?.onError(e.message ?: "")
                                }
                                return
                            }
                            Handler(Looper.getMainLooper()).post {
                                rl?.onResult(ResponseData(data))
                            }
                        }
                    }

                    thread.start()
                }
            })
    }

    /**
     * 根据分组同步请求设备列表（阻塞调用，需在子线程执行）
     */
    fun requestDevicesByGroupId(
        groupId: String
    ): List<DevModel> {
        // userId comes from LoginData rather than a parameter, and is sent as an empty string when
        // LoginData.userId is null. pageNo 0 with pageSize 20000 fetches the group in one page.
        val map: HashMap<String, String> = HashMap<String, String>()
        map["userId"] = LoginData.userId ?: ""
        map["deviceGroupId"] = groupId
        map["pageNo"] = 0.toString()
        map["pageSize"] = 20000.toString()

        // Uses the same requestDevices endpoint as the paged list, but synchronously. execute()
        // blocks and throws IOException on network failure, and Android forbids network calls on
        // the main thread, so requestDevicesGroup calls this from a worker. A null apiService, or
        // a reply with a null body such as a non-2xx status, yields an empty list.
        val call: Call<Device>? = HttpManager.apiService?.requestDevices(map)
        val data: Response<Device>? = call?.execute()

        val serverData: List<Content>? = data?.body()?.content
        val devList: MutableList<DevModel> =
            ArrayList<DevModel>()
        if (serverData != null) {
            for (item in serverData) {
                // Mapping matches requestDevices, coordinate cut-off included, except that battery
                // is not clamped and DevManager is neither read nor updated.
                val devLocType = LocUtils.positionTypeToLocType(item.positionType)
                val dateLoc: Date? = if (item.lastAt == null) {
                    null
                } else {
                    val formatter =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    formatter.parse(item.lastAt!!)
                }

                val dateReport: Date? = if (item.receiveAt == null) {
                    null
                } else {
                    val formatter =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    formatter.parse(item.receiveAt!!)
                }

                var lat = item.lat?.toDouble()
                if (lat?.compareTo(2.0) ?: 0 <= 0) {
                    lat = null
                }

                var lng = item.lon?.toDouble()
                if (lng?.compareTo(2.0) ?: 0 <= 0) {
                    lng = null
                }

                val locModel = LocModel(
                    lat = lat,
                    lng = lng,
                    collectDt = dateLoc,
                    receiveAt = dateReport,
                    locType = devLocType,
                    battery = item.battery
                )
                val devModel = DevModel(
                    deviceId = item.deviceId,
                    deviceName = item.deviceName,
                    deviceType = item.deviceType,
                    deviceModel = item.deviceModel,
                    signle = item.signle,
                    frequency = item.frequency?.toString(),
                    imei = item.imei,
                    data = locModel,
                    expandData = null
                )
                devList.add(devModel)
            }
        }
        return devList
    }
}
