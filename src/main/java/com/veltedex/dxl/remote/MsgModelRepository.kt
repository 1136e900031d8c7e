/*
 * Fetches alarm messages and alarm settings through HttpManager's service and hands the results to
 * HttpResponseListener callbacks. Each request is enqueued asynchronously, and every success or
 * failure is posted to the main looper before the listener runs. Alarm records become MsgModel
 * objects, using the device name from HomeDevManager when that device is known locally. The paged
 * warning request also rewrites the shared MsgManager list, page and total before notifying the
 * listener. If HttpManager has not set apiService yet, no request is made and the listener is
 * never called.
 */
package com.veltedex.dxl.remote

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.dev.loopview.TimeUtil
import com.veltedex.dxl.dev.manager.HomeDevManager
import com.veltedex.dxl.msg.MsgManager
import com.veltedex.dxl.msg.model.MsgModel
import com.veltedex.dxl.remote.model.AlarmDetailResponseData
import com.veltedex.dxl.remote.model.WarningResponseData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

object MsgModelRepository {

    fun requestWarningDetail(alarmId: String , rl: HttpResponseListener<MsgModel>?){
        HttpManager.apiService?.requestWarningDetail(alarmId)?.enqueue(object : RinCallback<AlarmDetailResponseData>(){
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onError(errorMsg)
                }
            }

            override fun doResponse(data: AlarmDetailResponseData?) {

                // A null body, or any exception while mapping, yields null, which the listener
                // receives as onError with an empty message.
                val msgModel: MsgModel? = data?.let {
                    try {
                        it.run {
                            var devName = deviceName

                            // A locally known device with a non-empty name overrides the server's
                            // deviceName; otherwise the server's name stays.
                            val devModel = HomeDevManager.devImeiToModel(imei, false)

                            devModel?.deviceName?.let {
                                if(it.isNotEmpty()){
                                    devName = devModel.deviceName ?: imei
                                }
                            }

                            MsgModel(
                                alarmType,
                                collectAt,
                                devName,
                                imei,
                                lat,
                                lon)
                        }
                    }
                    catch (e: Exception){
                        LogUtils.d("RetrofitClientTag", e.message)
                        null
                    }
                }

                Handler(Looper.getMainLooper()).post {
                    if (msgModel != null)
                        rl?.onResult(ResponseData(msgModel))
                    else
                        rl?.onError("")
                }

            }
        })
    }

    /**
     * The page is sent unchanged as pageNo, with pageSize fixed at 30; page 0 replaces the stored
     * message list, and any larger page appends to it.
     */
    fun requestWarning(page : Int , imei : String , rl: HttpResponseListener<List<MsgModel>>?){
        val q = HashMap<String,String>()
        if (imei.isEmpty()){
            q["imei"] = ""
        }else{
            q["imei"] = imei
        }
        // Without a logged-in user, userId is sent as an empty string.
        q["userId"] = LoginData.userId ?: ""

        q["pageNo"] = page.toString()
        q["pageSize"] = "30"
        HttpManager.apiService?.requestDevicesWarning(q)?.enqueue(object : RinCallback<WarningResponseData>(){
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onError(errorMsg)
                }
            }

            override fun doResponse(data: WarningResponseData?) {
                val array = data?.content
                val msgList = mutableListOf<MsgModel>()
                array?.let {
                    // An item that throws while being mapped is logged and skipped, so msgList can
                    // be shorter than content.
                    it.forEach { item ->
                        try {
                            item.let {
                                var devName = item.deviceName

                                val devModel = HomeDevManager.devImeiToModel(item.imei, false)

                                devModel?.deviceName?.let {
                                    if(it.isNotEmpty()){
                                        devName = devModel.deviceName ?: item.imei
                                    }
                                }

                                // An empty lastWAt gives time 0; otherwise the text is parsed with
                                // TimeUtil.simpleDateFormat.
                                val model = MsgModel(
                                    item.alarmType,
                                    if(item.lastWAt.isNotEmpty()) TimeUtil.getTimeLong( TimeUtil.simpleDateFormat,item.lastWAt)  else 0 ,
                                    devName,
                                    item.imei,
                                    item.lat,
                                    item.lon)
                                msgList.add(model)
                            }
                        }
                        catch (e: Exception){
                            LogUtils.d("RetrofitClientTag", e.message)
                        }
                    }

                }

                // For example, loading page 0 sets MsgManager.list to these items, and page 1 then
                // adds its items after them. The shared state is updated before the post, so the
                // listener already sees the new list, page and total. A failed request leaves
                // MsgManager unchanged.
                if(page > 0){
                    MsgManager.list.addAll(msgList)
                }else{
                    MsgManager.list = msgList
                }

                // A response without page or total resets both to 0.
                MsgManager.page = data?.page ?: 0
                MsgManager.total = data?.total ?: 0

                Handler(Looper.getMainLooper()).post {
                    // The listener gets only this page's items, not the accumulated
                    // MsgManager.list.
                    rl?.onResult(ResponseData(msgList))
                }

            }
        })
    }

    fun getAlarmSetting(rl: HttpResponseListener<ResponseBody?>?){
        HttpManager.apiService?.getAlarmSetting()?.enqueue(object : RinCallback<ResponseBody>(){
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onError(errorMsg)
                }
            }

            override fun doResponse(data: ResponseBody?) {
                Handler(Looper.getMainLooper()).post {
                    // The raw body is passed on unparsed and may be null; reading it is left to
                    // the listener.
                    rl?.onResult(ResponseData(data))
                }
            }
        })
    }

    fun setAlarmSetting(jsonObject: JSONObject, rl: HttpResponseListener<ResponseBody?>?){
        // The JSON object is serialized as the request body with a UTF-8 JSON media type.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString())
        HttpManager.apiService?.setAlarmSetting(body)?.enqueue(object : RinCallback<ResponseBody>(){
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onError(errorMsg)
                }
            }

            override fun doResponse(data: ResponseBody?) {
                Handler(Looper.getMainLooper()).post {
                    rl?.onResult(ResponseData(data))
                }
            }
        })
    }

}
