/*
 * Builds the account page. initView routes a fixed set of rows to this fragment's onClick, and
 * hides the rail row when BuildConfigUtil.isTelecom() is true. onClick ignores rapid repeat taps,
 * then dispatches on the view id to start a screen, open the share dialog or log out. Logout goes
 * through UserModelRepository with a listener bound to this fragment's lifecycle; on success it
 * clears the account caches and restarts at the login screen in a fresh task. Each share channel
 * hands the app share URL or the share image to NativeShareTool, and copy puts the URL on the
 * clipboard.
 */
package com.veltedex.dxl.my

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.FragmentMyBinding
import com.veltedex.dxl.index.MyApplication
import com.veltedex.dxl.remote.UserModelRepository
import com.veltedex.dxl.user.LoginRegActivity
import com.veltedex.dxl.user.UserInfoActivity
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class MyFragment : BaseFragment<FragmentMyBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return  true
    }
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initView(rootView: View?) {
        binding?.let {
            // The rail row stays in the listener list below, but while it is GONE it cannot
            // receive taps.
            it.itemRailCl.visibility =
                if (BuildConfigUtil.isTelecom()) View.GONE else View.VISIBLE
            // Every view in this list sends its clicks to onClick, so a new row needs an entry
            // here and a matching id branch there.
            val btnList = listOf(
                it.itemPersonalCl, it.itemMyserverCl, it.itemOrderCl, it.itemSettingCl, it.itemRailCl,
                it.itemFeedbackCl, it.itemQueryCl, it.itemLogout,it.itemAppshareCl,it.itemWarningCl
                ,it.itemAboutUsCl,it.tvPrivacy
            )
            for (btn in btnList){
                btn.setOnClickListener(this)
            }
        }
    }

    override fun showPage() {

    }

    //显示分享窗口
    fun showShareDialog(context: Context) {
        // Each channel callback fetches NativeShareTool for the hosting activity, and the safe
        // calls skip the share when getInstance returns null.
        val alterDialog = AlterShareDialog.initDialog(context,
            object : AlterShareDialog.AlterDialogListener {
                override fun onPositive() {
                }

                //微信
                public override fun onWechat() {
                    NativeShareTool.getInstance(activity)
                        ?.shareWechatFriend(BuildConfigUtil.getAppShareUrl())
                }

                //微信朋友圈
                public override fun onCircle() {
                    // The Moments share sends the picFile image rather than the link. The URL is
                    // therefore copied to the clipboard first, which also shows the copy toast.
                    copy(BuildConfigUtil.getAppShareUrl())
                    NativeShareTool.getInstance(activity)
                        ?.shareWechatMoment(Resource.getInstance(activity).picFile)
                }

                public override fun onQQ() {
                    NativeShareTool.getInstance(activity)
                        ?.shareQQ(BuildConfigUtil.getAppShareUrl())

                }

                public override fun onSpace() {
                    NativeShareTool.getInstance(activity)
                        ?.shareTextToQQZone(BuildConfigUtil.getAppShareUrl())
                }

                public override fun onWeibo() {
                    NativeShareTool.getInstance(activity)
                        ?.shareToSinaFriends(
                            activity!!,
                            false,
                            BuildConfigUtil.getAppShareUrl()
                        )
                }

                public override fun onCopy() {
                    copy(BuildConfigUtil.getAppShareUrl())
                }
            })
        alterDialog.show()
    }
    /**
     * Replaces the primary clip with a plain-text clip labelled copy, then confirms with the
     * pt_dev_copy toast.
     */
    private fun copy(data: String) {
        val cm =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copy", data)
        cm.setPrimaryClip(clip)
        ToastUtils.showShort(context?.resources?.getString(R.string.pt_dev_copy))
    }
    override fun onClick(p0: View?) {
        // Returning early on a double click stops a quick second tap from starting a screen twice
        // or sending a second logout request.
        if (BaseUtils.isDoubleClick()) {
            return
        }
        val id = p0?.id
        when (id){
            R.id.item_personal_cl->{
                startActivity(Intent(activity, UserInfoActivity::class.java))
            }
            R.id.item_myserver_cl->{
                startActivity(Intent(activity, ServerProviderActivity::class.java))
            }
            R.id.item_order_cl->{
                startActivity(Intent(activity, OrderListActivity::class.java))
            }
            R.id.item_rail_cl->{
                startActivity(Intent(activity, RailManagerActivity::class.java))
            }
            R.id.item_setting_cl->{
                startActivity(Intent(activity, SettingsActivity::class.java))
            }
            R.id.item_feedback_cl->{
                startActivity(Intent(activity, OpinionActivity::class.java))
            }
            R.id.item_query_cl->{
                startActivity(Intent(activity, QuestionActivity::class.java))
            }
            R.id.item_about_us_cl->{
                startActivity(Intent(activity, AboutActivity::class.java))
            }
            R.id.item_logout->{
                UserModelRepository.logout(object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnError(msg: String) {
                        // An empty error message from the request falls back to the local
                        // opinion_logout_failed text.
                        ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.opinion_logout_failed))
                    }

                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.opinion_logout_succes))
                        // The caches are cleared before LoginRegActivity starts, so the login
                        // screen opens after the account data has been reset.
                        MyApplication.clearAccountCaches()
                        val intent = Intent(context, LoginRegActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK removes every activity already in the
                        // task, so pressing back on the login screen cannot return here. finish()
                        // then also ends the activity that hosts this fragment.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        activity?.finish()
                    }
                }.onStartLoad(context!!, true))
            }
            //分享
            R.id.item_appshare_cl->{
                showShareDialog(context!!)
            }
            //预警接收设置
            R.id.item_warning_cl->{
                startActivity(Intent(context!!, AlarmReceiveSettingActivity::class.java))
            }
            //关于我们...
            R.id.item_about_us_cl->{
                startActivity(Intent(context!!, AboutActivity::class.java))
            }
            //隐私协议
            R.id.tv_privacy->{
                startActivity(Intent(context!!, PrivacyAgreementActivity::class.java))
            }
        }
    }



}
