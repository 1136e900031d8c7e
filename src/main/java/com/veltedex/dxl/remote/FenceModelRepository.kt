/*
 * Wraps the fence endpoints of HttpManager.apiService behind callback-style methods. Each method
 * builds its input as a Gson or hand-built JSON body, a path string or plain arguments, enqueues
 * the call, and posts both outcomes to the main looper so the listener runs on the UI thread.
 * Calls whose reply has no payload report success as ResponseData(""), while query calls wrap the
 * parsed data. Two methods reshape server lists into the types their listeners expect. If
 * apiService is null, nothing is sent and the listener hears nothing.
 */
package com.veltedex.dxl.remote

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.remote.model.AddFenceResquestData
import com.veltedex.dxl.remote.model.BaseListResponseData
import com.veltedex.dxl.remote.model.DeviceFenceResponseData
import com.veltedex.dxl.remote.model.FenceAddResquestData
import com.veltedex.dxl.remote.model.FenceDeviceDataResponse
import com.veltedex.dxl.remote.model.FenceResponseData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Holds no fields, so calls are independent and need no order; each method returns right after
 * enqueueing, and results arrive later through rl.
 */
object FenceModelRepository {
    /**
     * 添加围栏
     */
    fun addDeviceFence(userRequestData: AddFenceResquestData, rl: HttpResponseListener<String>?) {
        // Gson serialises the whole AddFenceResquestData, so every field it holds goes into the
        // body, unlike fenceAdd, which picks keys by hand.
        val json = GsonUtils.toJson(userRequestData)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            json
        )
        // The safe calls mean a null apiService skips the request, and then neither doFailure nor
        // doResponse ever reaches rl.
        HttpManager.apiService?.addDeviceFence(requestBody)?.enqueue(object:
            RinCallback<ResponseBody>() {
            override fun doFailure(errorMsg: String) {
                // A new main-looper Handler is made per callback, so onError runs on the UI thread
                // and callers may touch views directly.
                Handler(Looper.getMainLooper()).post {
                    rl?.onError(errorMsg)
                }
            }

            override fun doResponse(data: ResponseBody?) {
                Handler(Looper.getMainLooper()).post {
                    // The response body is ignored, and success is signalled only by an
                    // empty-string ResponseData.
                    rl?.onResult(ResponseData(""))
                }
            }
        })
    }

    /**
     * 删除围栏
     */
    fun deleteDeviceFence(imei: String, rl: HttpResponseListener<String>?) {
        // The imei is put into a relative path string that is handed to the service as the path,
        // rather than sent in a body.
        val path = "v1.0/device/deleteFence/$imei"
        HttpManager.apiService?.deleteDeviceFence(path)?.enqueue(object:
            RinCallback<ResponseBody>() {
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
     * 编辑围栏
     */
    fun modifyDeviceFence(userRequestData: AddFenceResquestData, rl: HttpResponseListener<String>?) {
        // Builds the same JSON as addDeviceFence; only the service method differs.
        val json = GsonUtils.toJson(userRequestData)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            json
        )
        HttpManager.apiService?.modifyDeviceFence(requestBody)?.enqueue(object:
            RinCallback<ResponseBody>() {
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
     * 根据设备id查询围栏
     */
    fun queryFence(imei: String, rl: HttpResponseListener<FenceResponseData>?) {
        HttpManager.apiService?.queryDeviceFence(imei)?.enqueue(object:
            RinCallback<FenceResponseData>() {
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onError(errorMsg)
                }
            }

            override fun doResponse(data: FenceResponseData?) {
                Handler(Looper.getMainLooper()).post {
                    // Data may be null here, and it is wrapped as is, so listeners must handle a
                    // null payload on success.
                    rl?.onResult(ResponseData(data))
                }
            }
        })
    }

    /**
     * 围栏-分页获取围栏列表
     */
    fun fenceRequestList(pageNum: Int, rl: HttpResponseListener<BaseListResponseData<FenceResponseData>>?) {
        // The page size is fixed at 15, and pageNum is passed through unchecked.
        HttpManager.apiService?.fenceRequestList(pageNum, 15)?.enqueue(object:
            RinCallback<BaseListResponseData<FenceResponseData>>() {
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onError(errorMsg)
                }
            }

            override fun doResponse(data: BaseListResponseData<FenceResponseData>?) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onResult(ResponseData(data))
                }
            }
        })
    }

    /**
     * 围栏添加
     */
    fun fenceAdd(userRequestData: FenceAddResquestData, rl: HttpResponseListener<String>?) {
        // The map is built by hand so only these seven keys are sent, and there is no id, since
        // the server assigns it.
        val map = HashMap<String, Any?>()
        map["address"] = userRequestData.address
        // circleLat, circleLon, inAndOut and radius are sent as their toString() text, so a radius
        // of 200 goes out as the JSON string "200", not a number.
        map["circleLat"] = userRequestData.circleLat.toString()
        map["circleLon"] = userRequestData.circleLon.toString()
        map["imei"] = userRequestData.imei
        map["inAndOut"] = userRequestData.inAndOut.toString()
        map["name"] = userRequestData.name
        map["radius"] = userRequestData.radius.toString()

        // The map is copied with toMap() and turned into an org.json object, whose toString()
        // gives the body text.
        val jsonObject = JSONObject(map.toMap())
        val jsonString = jsonObject.toString()
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            jsonString
        )
        HttpManager.apiService?.fenceAdd(requestBody)?.enqueue(object:
            RinCallback<ResponseBody>() {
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
     * 围栏-修改围栏
     */
    fun fenceModify(isNeedImei: Boolean, userRequestData: FenceAddResquestData, rl: HttpResponseListener<String>?) {
        val map = HashMap<String, Any?>()
        // The id is what names the fence to change, and it is sent as is, not stringified like the
        // coordinates.
        map["id"] = userRequestData.id
        map["address"] = userRequestData.address
        map["circleLat"] = userRequestData.circleLat.toString()
        map["circleLon"] = userRequestData.circleLon.toString()
        // When isNeedImei is false, the imei key is left out of the JSON altogether rather than
        // sent empty.
        if(isNeedImei) {
            map["imei"] = userRequestData.imei
        }
        map["inAndOut"] = userRequestData.inAndOut.toString()
        map["name"] = userRequestData.name
        map["radius"] = userRequestData.radius.toString()


        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            JSONObject(map.toMap()).toString()
        )
        HttpManager.apiService?.fenceModify(requestBody)?.enqueue(object:
            RinCallback<ResponseBody>() {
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
     * 围栏-删除
     */
    fun fenceDelete(fenceId: String, rl: HttpResponseListener<String>?) {
        // fenceDelete goes by fence id, whereas deleteDeviceFence goes by device imei through a
        // path.
        HttpManager.apiService?.fenceDelete(fenceId)?.enqueue(object:
            RinCallback<ResponseBody>() {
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


    //围栏-详情
    fun fenceDetail(fenceId: String, rl: HttpResponseListener<FenceResponseData>?) {
        // Same flow as queryFence, but keyed by fence id instead of imei.
        HttpManager.apiService?.fenceDetail(fenceId)?.enqueue(object:
            RinCallback<FenceResponseData>() {
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onError(errorMsg)
                }
            }

            override fun doResponse(data: FenceResponseData?) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onResult(ResponseData(data))
                }
            }
        })
    }

    //根据设备imei获取围栏列表
    fun fenceRequestListByImei(imei: String, rl: HttpResponseListener<BaseListResponseData<FenceResponseData>>?) {
        // The service returns a plain list of DeviceFenceResponseData, while the listener expects
        // a paged FenceResponseData list, so the reply is converted in doResponse.
        HttpManager.apiService?.fenceRequestListByImei(imei)?.enqueue(object:
            RinCallback<ArrayList<DeviceFenceResponseData>>() {
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onError(errorMsg)
                }
            }

            override fun doResponse(data: ArrayList<DeviceFenceResponseData>?) {
                Handler(Looper.getMainLooper()).post {
                    // The conversion runs inside the posted block, so it happens on the main
                    // thread.
                    val fences = arrayListOf<FenceResponseData>()
                    data?.forEach {
                        // Copies fields by position into the FenceResponseData constructor, with
                        // fenceId as the first argument.
                        val d = FenceResponseData(
                            it.fenceId,
                            it.inAndOut,
                            it.name,
                            it.address,
                            it.imei,
                            it.circleLon,
                            it.circleLat,
                            it.radius,
                            it.createAt,
                            it.createAt,
                            it.createPerson
                        )
                        fences.add(d)
                    }
                    // The server list is unpaged, so it is wrapped as one page built as (fences,
                    // 0, 15, fences.size); for example, 4 fences give (fences, 0, 15, 4). A null
                    // reply gives an empty list with size 0.
                    val page = BaseListResponseData(fences, 0, 15, fences.size)
                    rl?.onResult(ResponseData(page))
                }
            }
        })
    }

    /**
     * 根据围栏id查询设备信息
     */
    fun fenceRequestDeviceListByFenceId(fenceId: String, rl: HttpResponseListener<ArrayList<DevModel>>?) {
        // Maps each device entry to a DevModel so callers get the app's own device type.
        HttpManager.apiService?.fenceRequestDeviceListByFenceId(fenceId)?.enqueue(object:
            RinCallback<ArrayList<FenceDeviceDataResponse>>() {
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onError(errorMsg)
                }
            }

            override fun doResponse(data: ArrayList<FenceDeviceDataResponse>?) {
                Handler(Looper.getMainLooper()).post {
                    val devices = arrayListOf<DevModel>()
                    data?.forEach {
                        // Only the imei comes from the response; the other positions are filled
                        // with empty strings, "0", 0 and nulls.
                        val d = DevModel(
                            "",
                            "",
                            "0",
                            "",
                            0,
                            "",
                            it.imei,
                            null,
                            null
                        )
                        devices.add(d)
                    }
                    // If data is null, the listener still gets a success with an empty list, not
                    // an error.
                    rl?.onResult(ResponseData(devices))
                }
            }
        })
    }
}
