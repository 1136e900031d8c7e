/*
 * Sends order payloads to the server as JSON request bodies and fetches a paged list of device
 * orders, all through the API service held by HttpManager. Each call is asynchronous: the request
 * is enqueued, and both the failure and the success outcome are posted to the main looper before
 * the optional listener is called, so listeners run on the UI thread. If HttpManager.apiService is
 * null, no request is made and the listener is never called. The send calls report success with an
 * empty string, while the list call converts each received item into an OrderResponseData and
 * repackages the page.
 */
package com.veltedex.dxl.remote

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.veltedex.dxl.remote.model.BaseListResponseData
import com.veltedex.dxl.remote.model.OrderAepResponseData
import com.veltedex.dxl.remote.model.OrderResponseData
import com.veltedex.dxl.remote.model.OrderSendedRequestData
import com.veltedex.dxl.remote.model.OrdersSenderMapRequestData
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

object OrderModelRepository {


    fun sendOrder(
        sendedRequestData: OrderSendedRequestData,
        rl: HttpResponseListener<String>?
    ) {
        // Gson serializes the whole request object, and the result is sent as the body with a JSON
        // UTF-8 media type.
        val json = GsonUtils.toJson(sendedRequestData)
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                json
            )

        val call = HttpManager.apiService?.sendOrder(requestBody)

        call?.enqueue(object : RinCallback<ResponseBody>() {
            override fun doFailure(errorMsg: String) {

                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        rl?.onError(errorMsg)
                    }
                })
            }

            override fun doResponse(data: ResponseBody?) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        // Success carries an empty string, and the returned response body is not
                        // read.
                        rl?.onResult(ResponseData<String>(""))
                    }
                })
            }

        })
    }


    fun sendOrders(
        sendedRequestData: OrdersSenderRequestData,
        rl: HttpResponseListener<String>?
    ) {
        // Orders are keyed by their type
        val ordersByType = HashMap<String, String>()
        // If two orders share a type, the later one overwrites the earlier, so only the last order
        // of each type is sent; for example, orders of types 1, 1 and 2 produce a map with two
        // entries. An empty orders list sends an empty map.
        for (order in sendedRequestData.orders) {
            ordersByType[order.type.toString()] = order.data
        }
        // The type-keyed map is sent together with the device id and the IMEI, in place of the
        // original order list.
        val ordersSenderMap = OrdersSenderMapRequestData(
            ordersByType,
            sendedRequestData.deviceId,
            sendedRequestData.imei
        )
        val json = GsonUtils.toJson(ordersSenderMap)
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                json
            )

        val call = HttpManager.apiService?.sendOrders(requestBody)

        call?.enqueue(object : RinCallback<ResponseBody>() {
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        rl?.onError(errorMsg)
                    }
                })
            }

            override fun doResponse(data: ResponseBody?) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        rl?.onResult(ResponseData<String>(""))
                    }
                })
            }

        })
    }


    fun requestDevicesOrderList(
        pageNum: Int,
        state: Int,
        userId: String,
        rl: HttpResponseListener<BaseListResponseData<OrderResponseData>>?
    ) {
        val map = HashMap<String, String>()
        map["state"] = state.toString()
        map["userId"] = userId
        map["pageNo"] = pageNum.toString()
        // Page size is fixed at 15, while the page number is passed through unchanged from the
        // caller.
        map["pageSize"] = "15"
        val call = HttpManager.apiService?.requestDevicesOrderList(map)

        call?.enqueue(object : RinCallback<BaseListResponseData<OrderAepResponseData>>() {
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        rl?.onError(errorMsg)
                    }
                })
            }

            override fun doResponse(data: BaseListResponseData<OrderAepResponseData>?) {

                val ls = ArrayList<OrderResponseData>()


                // When the response is null, each paging field falls back to 0.
                val pageNo = data?.pageNo ?: 0

                val pageSize = data?.pageSize ?: 0

                val total = data?.total ?: 0

                // A null response or null content leaves the list empty, and this is still
                // reported as a success with the zeroed paging values.
                data?.content?.forEach {

                    // Fields are copied one for one, in this order, from the received item into
                    // the app-side model.
                    ls.add(OrderResponseData(it.data, it.imei, it.commandId, it.createAt, it.status, it.type))
                }

                val baseListResponseData = BaseListResponseData<OrderResponseData>(ls, pageNo, pageSize, total)

                // Conversion runs on the callback's thread, and only the listener call is posted
                // to the main thread.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        rl?.onResult(ResponseData<BaseListResponseData<OrderResponseData>>(baseListResponseData))
                    }
                })
            }



        })

    }

}
