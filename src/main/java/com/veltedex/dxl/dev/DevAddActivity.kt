/*
 * Registers a new device from a form. initView binds the fields from the layout, and clicks on the
 * submit button and on the type and model fields go through onClick. Submit sends the collected
 * text to DevModelRepository.addDevice. The IMEI can be typed or filled by a camera scan, which
 * checks the camera permission, launches CaptureActivity and reads the decoded text back in
 * onActivityResult. On success the activity returns RESULT_OK with the device's imei and closes.
 */
package com.veltedex.dxl.dev

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.BuildConfig
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.databinding.ActivityDevAddBinding
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.dxl.remote.model.AddDeviceResponseData
import com.veltedex.dxl.remote.model.AddDeviceResquestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.zxing.android.CaptureActivity

class DevAddActivity : BaseActivity<ActivityDevAddBinding>(), View.OnClickListener {

    private var devImeiEt: EditText? = null
    private var devNameEt: EditText? = null
    private  var devTypeEt: TextView? = null
    private var devModelEt: TextView? = null
    private var devGroupEt: EditText? = null
    private var devUserEt: EditText? = null

    /**
     * Request code for the scan activity. onActivityResult only accepts results that carry this
     * value, and it differs from the permission request code 1 used in scan.
     */
    private var REQUEST_CODE_SCAN = 0
    /**
     * Extra key under which onActivityResult reads the decoded scan text from CaptureActivity's
     * result intent.
     */
    private val DECODED_CONTENT_KEY = "codedContent"
    private val DECODED_BITMAP_KEY = "codedBitmap"

    /**
     * Only the region spinner is acted on: position 0 sets isChina to true and any other position
     * sets it to false. The nothing-selected case leaves isChina unchanged.
     */
    private val spinnerItemSelect =  object : AdapterView.OnItemSelectedListener{
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if(parent!!.id == com.veltedex.dxl.aep.R.id.region_spinner){
                isChina = position == 0
            }
        }

    }
    /**
     * Starts true, so initView sets the spinner to position 0. addDeviceRequest reads it at submit
     * time.
     */
    private var isChina = true
    override fun setStatusBarLightMode(): Boolean = true
    override fun getContentLayoutId(): Int = R.layout.activity_dev_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView(){
        binding?.let {
            it.mNavBar?.setBackBtnClickListener { finish() }
            it.mNavBar.setRightBtnText(getString(R.string.scan))
            it.mNavBar.setRightBtnClickListener{ scan() }
            devImeiEt = it.devImeiEt
            devNameEt = it.devNameEt
            devTypeEt = it.devTypeEt
            devModelEt=it.devModelEt
            devGroupEt = it.devGroupEt
            devUserEt = it.devUserEt
            // Submit and the two read-only type and model fields share this activity as click
            // listener, and onClick tells them apart by view id.
            listOf(it.btSubmit,it.devTypeEt,it.devModelEt).forEach {btn ->
                btn.setOnClickListener(this)
            }
            //默认选中
            findViewById<Spinner>(R.id.region_spinner).onItemSelectedListener = spinnerItemSelect

            // The listener is attached before the initial selection is set. Passing false means
            // the selection is set without animation.
            if(isChina)findViewById<Spinner>(R.id.region_spinner).setSelection(0, false)
            else findViewById<Spinner>(R.id.region_spinner).setSelection(1, false)

            // plate fields are only shown in the vehicle flavor
            if(BuildConfig.FLAVOR_Platform == "_Vehicle"){
                findViewById<TextView>(R.id.dev_plate_tv).visibility = View.VISIBLE
                findViewById<EditText>(R.id.dev_plate_et).visibility = View.VISIBLE
            }else{
                // Other flavours hide the plate row; the plate then sent on submit is whatever
                // text that hidden field holds.
                findViewById<TextView>(R.id.dev_plate_tv).visibility = View.GONE
                findViewById<EditText>(R.id.dev_plate_et).visibility = View.GONE
            }
        }
    }

    fun scan() {
        // Without camera permission, request it with code 1 and let onRequestPermissionsResult
        // start the scan once it is granted. Otherwise scan at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.CAMERA), 1) //赋予权限。1为请求码，可自己设定
        } else { // 有权限，直接扫码
            goScan()
        }
    }

    private  fun goScan(){
        val intent = Intent(this, CaptureActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_SCAN)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) { // 判断请求码，是否是调用相机权限时的请求码
        // Only request code 1 is handled here. An empty grantResults counts as a refusal and shows
        // the toast.
        if (requestCode == 1) { // 此处若请求结果包含两个，说明有多个权限需要申请，
// grandResults[0]是对应permissions[0]的结果，grandResults[1]是对应permissions[1]的结果，以此类推
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
// 调用系统相机申请拍照权限回调时，允许了申请(在对话框中点击了同意按钮)
                goScan()
            } else { // 拒绝权限申请
                Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Needs the scan request code, RESULT_OK and a non-null intent, so a cancelled scan leaves
        // the IMEI field as it was. The decoded text replaces the field's whole content.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            val result = data.getStringExtra(DECODED_CONTENT_KEY)
            devImeiEt?.setText(result)
        }
    }

    private fun addDeviceRequest(imei:String,name:String,type:String,model:String,plate:String) {
       // isChina is sent as the string "true" or "false". A missing LoginData.userId is sent as an
       // empty string rather than null.
       val userRequestData = AddDeviceResquestData("","",imei,name,isChina.toString(),type,model,LoginData.userId ?: "",plate)
       // The listener is tied to this activity's lifecycle, and addDevice receives the object
       // returned by onStartLoad.
       DevModelRepository.addDevice(userRequestData,object : HttpResponseListenerImpl<AddDeviceResponseData>(lifecycle){
           override fun doOnResult(responseData: ResponseData<AddDeviceResponseData>) {
               ToastUtils.showShort(getString(R.string.dev_add_toast_succes))
               val data =Intent()
               // The caller gets the imei from the response object, not the typed text. A missing
               // response object puts a null extra.
               data.putExtra("imei",responseData.getmObject()?.imei)
               setResult(RESULT_OK,data)
               finish()
           }
           override fun doOnError(msg: String) {
               // Shows the server message when it is not empty, otherwise the generic failure
               // string. The activity stays open so the user can submit again.
               ToastUtils.showShort(if(msg.isNotEmpty()) msg else getString(R.string.dev_add_toast_failed))
           }
       }.onStartLoad(this, true))
    }

    override fun onClick(view: View?) {
        if (BaseUtils.isDoubleClick()) {
            return
        }
        LogUtils.dTag("dev-add-cl",view?.id)
        when(view?.id){
            // Fields are checked in the order IMEI, name, model, and the first empty one shows its
            // toast and stops the submit. Type and plate are sent even when they are empty.
            R.id.bt_submit->{
                if(devImeiEt?.text.toString().isEmpty()){
                    ToastUtils.showShort(getString(R.string.dev_add_imei_toast))
                    return
                }
                if(devNameEt?.text.toString().isEmpty()){
                    ToastUtils.showShort(getString(R.string.dev_add_name_toast))
                    return
                }
                if(devModelEt?.text.toString().isEmpty()){
                    ToastUtils.showShort(getString(R.string.dev_add_model_toast))
                    return
                }
                addDeviceRequest(devImeiEt?.text.toString(),
                devNameEt?.text.toString(), devTypeEt?.text.toString(),
                devModelEt?.text.toString(), findViewById<EditText>(R.id.dev_plate_et)?.text.toString())
            }
            R.id.dev_type_et->{
                showTypeListPopulWindow()
            }
            R.id.dev_model_et->{
                showModelListPopulWindow()
            }
        }
    }
    private fun showTypeListPopulWindow() {
        // Fixed list of connection types. The chosen entry's text is written into the type field
        // and sent unchanged.
        val data_array =  arrayOf("CoAP/NB-IoT","UDP/2G","TCP/4G","LoRa module","BLE module")
        val listPopupWindow = ListPopupWindow(this)
        listPopupWindow.setAdapter(ArrayAdapter(this,
            android.R.layout.simple_list_item_1,data_array))//用android内置布局，或设计自己的样式
        listPopupWindow.anchorView = devTypeEt//以哪个控件为基准
        listPopupWindow.isModal = true
        listPopupWindow.setOnItemClickListener{ parent, view, position, id ->
            devTypeEt?.text = data_array.get(position)
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }
    private fun showModelListPopulWindow() {
        val data_array :Array<String>
        // The subject is the literal "_Aep", so this loads the devices_modle_aep array.
        when("_Aep"){
            "_Aep"->data_array=  resources.getStringArray(R.array.devices_modle_aep)
            "_Vehicle"->data_array=  resources.getStringArray(R.array.devices_modle_vehicle)
            else->data_array=  resources.getStringArray(R.array.devices_modle_direct)
        }
        val listPopupWindow = ListPopupWindow(this)
        listPopupWindow.setAdapter(ArrayAdapter(this,
            android.R.layout.simple_list_item_1,data_array))//用android内置布局，或设计自己的样式
        listPopupWindow.anchorView = devModelEt//以哪个控件为基准
        // Modal, so a touch outside dismisses the popup instead of reaching the views below.
        // Picking an item writes it into the model field, which the submit check requires to be
        // non-empty.
        listPopupWindow.isModal = true
        listPopupWindow.setOnItemClickListener{ parent, view, position, id ->
            devModelEt?.text = data_array.get(position)
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }

}
