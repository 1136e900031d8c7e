/*
 * Retrofit interface for the backend's HTTP endpoints, covering devices, locations, alarms,
 * orders, fences, users and device groups. Each method returns a Retrofit Call, so nothing is sent
 * until the caller executes or enqueues it. Methods typed with a model class rely on the Retrofit
 * instance's converter to parse the body. Methods returning ResponseBody leave parsing to the
 * caller. Every path starts with "/", so Retrofit resolves it from the host root of the base URL.
 */
package com.veltedex.dxl.remote

import com.veltedex.dxl.remote.model.AddDeviceResponseData
import com.veltedex.dxl.remote.model.AlarmDetailResponseData
import com.veltedex.dxl.remote.model.BaseListResponseData
import com.veltedex.dxl.remote.model.CurLocResponseData
import com.veltedex.dxl.remote.model.Device
import com.veltedex.dxl.remote.model.DeviceFenceResponseData
import com.veltedex.dxl.remote.model.DeviceGroupResponseData
import com.veltedex.dxl.remote.model.DeviceLocationResponseData
import com.veltedex.dxl.remote.model.FenceDeviceDataResponse
import com.veltedex.dxl.remote.model.FenceResponseData
import com.veltedex.dxl.remote.model.HomeDevResponseData
import com.veltedex.dxl.remote.model.OrderAepResponseData
import com.veltedex.dxl.remote.model.SingleDeviceResponseData
import com.veltedex.dxl.remote.model.WarningResponseData

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * 是否在AEP平台注册
     */
    @GET("/device/check")
    fun requestDevice(@Query("imei") imei: String, @Query("userId") userId: String): Call<SingleDeviceResponseData>

    /**
     * Looks up a user's devices by a partial key sent under the imei query name; the Kotlin
     * parameter name differs from the wire name.
     */
    @GET("/device/getDevInfoByLike")
    fun requestDevicesByLike(
        @Query("userId") userId: String,
        @Query("imei") key: String
    ): Call<Device>

    /**
     * Each map entry becomes one query parameter named by its key. The caller decides which
     * filters and paging values are sent.
     */
    @GET("/device")
    fun requestDevices(
        @QueryMap queryMap: HashMap<String, String>
    ): Call<Device>

    /**
     * Same GET /device request as requestDevices, but returns the unparsed body for the caller to
     * read.
     */
    @GET("/device")
    fun requestDevices2(
        @QueryMap queryMap: HashMap<String, String>
    ): Call<ResponseBody>

    /**
     * 查询最新定位
     */
    @GET("/devicedata/location/{imei}")
    fun requestDeviceCurrentLocation(@Path("imei") imei: String): Call<CurLocResponseData>


    /**
     * 查询最新历史定位
     */
    @GET("/devicedata/location")
    fun requestDeviceLocation(
        @QueryMap queryMap: HashMap<String, String>
    ): Call<DeviceLocationResponseData>

    /**
     * 查询设备告警
     */
    @GET("/devicedata/warning")
    fun requestDevicesWarning(
        @QueryMap queryMap: HashMap<String, String>
    ): Call<WarningResponseData>

    /**
     * 查询设备的历史指令
     */
    @GET("/devicedata/getOrder")
    fun requestDevicesOrderList(
        @QueryMap queryMap: HashMap<String, String>
    ): Call<BaseListResponseData<OrderAepResponseData>>

    /**
     * 查询设备围栏
     */
    @GET("/device/queryUserFence")
    fun requestFenceList(@QueryMap queryMap: HashMap<String, String>): Call<BaseListResponseData<FenceResponseData>>

    /**
     * 获取告警详情
     */
    @GET("/devicedata/warning/detail/{alarmId}")
    fun requestWarningDetail(@Path("alarmId") alarmId: String): Call<AlarmDetailResponseData>


    /**
     * app 告警设置获取接口
     */
    @GET("/alarm")
    fun getAlarmSetting() : Call<ResponseBody>

    /**
     * app 告警设置设置接口
     */
    @PUT("/alarm")
    fun setAlarmSetting(@Body body:RequestBody) : Call<ResponseBody>

    /**
     * PWD
     * 注册
     */
    @POST("/user")
    fun register(@Body body: RequestBody): Call<ResponseBody>

    /**
     * PWD
     * 修改密码
     */
    @PUT("/user")
    fun changeUserPwd(@Body body: RequestBody): Call<ResponseBody>

    /**
     * CODE
     * 忘记密码
     */
    @PUT("/user/code")
    fun lostPwd(@Body body: RequestBody): Call<ResponseBody>

    /**
     * PWD
     * 登陆
     */
    @POST("/token/user/app")
    fun login(@Body body: RequestBody): Call<ResponseBody>

    /**
     * CODE
     * 发送验证码
     */
    @GET("/sms/send")
    fun sendCode(@QueryMap queryMap: HashMap<String, String>): Call<ResponseBody>

    /**
     * 首页接口
     */
    @GET("/home")
    fun getHomeData(): Call<List<HomeDevResponseData>>

    /**
     * 发送指令
     */
    @POST("/devicedata/order")
    fun sendOrder(@Body body: RequestBody): Call<ResponseBody>

    /**
     * 发送指令
     */
    @POST("/devicedata/order")
    fun sendOrders(@Body body: RequestBody): Call<ResponseBody>


    /**
     * 删除设备
     */
    @DELETE("/device/{deviceRelationId}")
    fun delDevice(@Path("deviceRelationId") deviceRelationId: String): Call<ResponseBody>

    /**
     * 更新设备
     */
    @PUT("/device")
    fun updateDevice(@Body deviceUpdateRequestData: RequestBody): Call<ResponseBody>

    /**
     * 登出
     */
    @POST("/token/user/logout")
    fun logout(@Body body: RequestBody): Call<ResponseBody>

    /**
     * add fence
     */
    @POST("/device/addFence/")
    fun addDeviceFence(@Body body: RequestBody): Call<ResponseBody>

    /**
     * query fence
     */
    @GET("/device/queryFence/{imei}")
    fun queryDeviceFence(@Path("imei") imei: String): Call<FenceResponseData>

    /**
     * modify fence
     */
    @POST("/device/addFence/")
    fun modifyDeviceFence(@Body body: RequestBody): Call<ResponseBody>

    /**
     * remove fence
     */
    @DELETE("/device/deleteFence/{imei}")
    fun deleteDeviceFence(@Path("imei") imei: String): Call<ResponseBody>

    /**
     * 查询围栏列表信息
     */
    @GET("/fence")
    fun fenceRequestList(@Query("pageNo") pageNo: Int,@Query("pageSize") pageSize : Int): Call<BaseListResponseData<FenceResponseData>>


    /**
     * 根据imei查询围栏列表信息
     */
    @GET("/device/getDeviceFences/{imei}")
    fun fenceRequestListByImei(@Path("imei") imei: String): Call<ArrayList<DeviceFenceResponseData>>


    /**
     * 围栏详情
     */
    @GET("/fence/getFenceDetail/{fenceId}")
    fun fenceDetail(@Path("fenceId") fenceId: String): Call<FenceResponseData>

    /**
     * 围栏编辑
     */
    @PUT("/fence")
    fun fenceModify(@Body body: RequestBody): Call<ResponseBody>

    /**
     * 添加围栏
     */
    @POST("/fence")
    fun fenceAdd(@Body body: RequestBody): Call<ResponseBody>


    /**
     * 围栏删除
     */
    @DELETE("/fence")
    fun fenceDelete(@Query("fenceId") fenceId: String): Call<ResponseBody>

    /**
     * 根据围栏id 获取绑定设备
     */
    @GET("/fence/getFenceBindDev/{fenceId}")
    fun fenceRequestDeviceListByFenceId(@Path("fenceId") fenceId: String): Call<ArrayList<FenceDeviceDataResponse>>


    /**
     * 根据围栏id 获取绑定设备
     */
    @GET("/fence/getFenceBindDev/{fenceId}")
    fun fenceRequestBindDev(@Path("fenceId") fenceId: String): Call<ResponseBody>

    /**
     * 围栏绑定设备
     */
    @GET("/fence/fenceBindDev")
    fun fenceBindDev(@Query("fenceId") fenceId: String,@Query("imeiStr") imeiStr: String): Call<ResponseBody>


    /**
     * Device groups come back in the same BaseListResponseData wrapper used by the order and fence
     * lists. Every filter comes from the query map.
     */
    @GET("/devicegroup")
    fun getDeviceGroup(@QueryMap queryMap: HashMap<String, String>): Call<BaseListResponseData<DeviceGroupResponseData>>

    /**
     * Unlike the other POSTs that take a RequestBody, this one parses the reply into
     * AddDeviceResponseData, so the caller gets a typed result instead of a raw body.
     */
    @POST("/device")
    fun addDevice(@Body body: RequestBody): Call<AddDeviceResponseData>
}
