/*
 * Hosts the four main tabs (location, device, message, my) in a ViewPager tied to a bottom
 * navigation bar. onCreate first checks the stored login token and its expiry, and sends the user
 * to login and finishes when either fails. Otherwise it fills tabModelList, which the pager
 * adapter and both listeners index into, so it must be filled before initView runs in onStart.
 * isInit lets the views be built only on the first start. Each resume also fetches the home device
 * list and prompts the user to add a device when it is empty. Any EventBusMsg jumps back to the
 * first tab and locks swiping.
 */
package com.veltedex.dxl.index

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.databinding.ActivityTabBarBinding
import com.veltedex.dxl.dev.DevAddActivity
import com.veltedex.dxl.dev.DevFragment
import com.veltedex.dxl.gloabl.EventBusMsg
import com.veltedex.dxl.index.model.MainTabModel
import com.veltedex.dxl.lib.veltedex.MyAppUtils
import com.veltedex.dxl.loc.LocFragment
import com.veltedex.dxl.msg.MsgFragment
import com.veltedex.dxl.my.MyFragment
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.dxl.remote.model.HomeDevResponseData
import com.veltedex.dxl.user.LoginRegActivity
import com.veltedex.lib.common.BindDialogUtil
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.upgrade.PgyerUpgradeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainTabBarActivity: BaseActivity<ActivityTabBarBinding>() {

    /**
     * List order fixes each tab's pager position and its bottom-nav mapping.
     */
    private var tabModelList: MutableList<MainTabModel> = mutableListOf()
    /**
     * Stays false until the first onResume. onStart runs before that, so initView runs on the
     * first start only and later starts skip it.
     */
    private var isInit = false //init resume
    /**
     * The non-null assertion throws if binding has not been set yet.
     */
    private val viewPage get() = binding!!.viewPage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyAppUtils.immersionStatusBar(window)
        // Registration happens before the login check. onDestroy unregisters, guarded by
        // isRegistered, so an early finish here is still undone.
        EventBus.getDefault().register(this)
        //初始化用户信息
        val token = LoginData.token
        LogUtils.d("token:$token")
        // A null or empty token means no session. finish() removes this screen so back cannot
        // reach it from the login page.
        if(token == null || token.isEmpty()){
            pushLoginRegPage()
            finish()
            return
        }

        if(token.isNotEmpty()){
            val expiredAt = LoginData.expiredAt
            if(expiredAt != null){
                // expiredAt is compared with epoch milliseconds, e.g. expiredAt 1000 with now 2000
                // counts as expired. A null expiry never expires.
                var isOverTime = expiredAt < System.currentTimeMillis()
                if(isOverTime){
                    pushLoginRegPage()
                    finish()
                    return
                }
            }
        }

        //初始化mark图片资源
        MyMapUtils.initMarkerIcon(this)
        // Must run before onStart calls initView, because the adapter count and listeners read
        // tabModelList.
        initData()
        if(intent!=null){
            var title:String? = null
            var content:String? = null
            if (intent.extras != null){
                // These are the notification title and alert extras JPush puts on the launching
                // intent. They are only logged.
                title = intent.extras!!.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")
                content = intent.extras!!.getString("cn.jpush.android.ALERT")
            }
            LogUtils.d("TagMainTabBar","Title : $title  Content : $content");
        }
        PgyerUpgradeUtil.checkUpgrade(this,false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the install request is passed on to the upgrade service.
        if (resultCode == RESULT_OK && requestCode == PgyerUpgradeUtil.REQUEST_CODE_INSTALL) {
            PgyerUpgradeUtil.onPermissionGrant(this);
        }
    }

    private fun pushLoginRegPage() {
        startActivity(Intent(this, LoginRegActivity::class.java))
    }

    //回到第一个页签并禁止滑动
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBusMsg: EventBusMsg) {
        // The message content is ignored. After 200 ms the pager smooth-scrolls to page 0 and
        // swiping is turned off.
        viewPage.postDelayed(Runnable {
            viewPage.setCurrentItem(0, true)
            viewPage?.isNoScroll = true
        },200)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        SophixUtil.relauncher(this)
    }

    override fun onStart() {
        super.onStart()
        // Permissions are requested on every start, even when the views already exist.
        BaseUtils.applyAllPermissions(this)
        if(isInit) return
        initView()
    }

    override fun onResume() {
        super.onResume()
        this.isInit = true
        // Runs on every resume. A null list or an error does nothing.
        DevModelRepository.getHomeData(object : HttpResponseListener<List<HomeDevResponseData>>{
            override fun onResult(responseData: ResponseData<List<HomeDevResponseData>>) {
                var homeModelList = responseData.getmObject()
                if(homeModelList != null){
                    if(homeModelList!!.isEmpty()){
                        // Because the fetch repeats on each resume, this dialog reappears whenever
                        // the user comes back with still no device. After it is dismissed,
                        // DevAddActivity opens with request code 100, which onActivityResult does
                        // not act on.
                        BindDialogUtil.showNobindedDevDialog(this@MainTabBarActivity,onDismiss = {
                            var intent = Intent(this@MainTabBarActivity,DevAddActivity::class.java)
                            startActivityForResult(intent,100)
                        })
                    }
                }
            }

            override fun onError(msg: String) {

            }
        })
    }

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int = R.layout.activity_tab_bar


    private fun initData() {
        // Clearing first means a repeated call cannot duplicate tabs.
        tabModelList.clear()

        // Positions follow insertion order: location 0, device 1, message 2, my 3.
        tabModelList.add(MainTabModel(R.id.tab_loc, getString(R.string.loc), LocFragment::class.java))
        tabModelList.add(MainTabModel(R.id.tab_dev, getString(R.string.dev), DevFragment::class.java))
        tabModelList.add(MainTabModel(R.id.tab_msg, getString(R.string.msg), MsgFragment::class.java))
        tabModelList.add(MainTabModel(R.id.tab_my, getString(R.string.my), MyFragment::class.java))
    }


    private fun initView() {
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottomNav)
        // A null tint list makes the bar draw each icon in its own colors instead of tinting it.
        bottomNav.itemIconTintList = null
        viewPage?.adapter = MainTabPagerAdapter(supportFragmentManager)
        // With four tabs this is 3, so every page stays alive. coerceAtLeast keeps the limit at 1
        // or more when there are fewer than two tabs.
        viewPage?.offscreenPageLimit = (tabModelList.size - 1).coerceAtLeast(1)
        // An id with no tab returns false, so that item is not selected. Tapping the tab already
        // shown returns true without switching or refreshing.
        bottomNav?.setOnNavigationItemSelectedListener { mItem ->
            val position = getTabItemIndex(mItem.itemId)
            if (position == -1) {
                return@setOnNavigationItemSelectedListener false
            }

            if (viewPage.currentItem != position) {
                viewPage.setCurrentItem(position, false)
                refreshPage(position)
            }
            return@setOnNavigationItemSelectedListener true
        }
        viewPage?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the nav bar in step with swipes. Setting selectedItemId fires the nav
            // listener, but currentItem already equals the position there, so no loop or refresh
            // follows.
            override fun onPageSelected(position: Int) {
                var tabModel = tabModelList[position]
                tabModel.id?.let {
                    bottomNav.selectedItemId = it
                    getMemory()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun getMemory() {//获取Java虚拟机可以使用的内存信息
        val rt = Runtime.getRuntime()
        val maxMemory = rt.maxMemory()
        // Integer division gives whole megabytes, e.g. 268435456 bytes logs as 256.
        LogUtils.i("maxMemory:", (maxMemory / (1024 * 1024)).toString())
        val totalMemory = rt.totalMemory()
        LogUtils.i("totalMemory:", (totalMemory / (1024 * 1024)).toString())
        val freeMemory = rt.freeMemory()
        LogUtils.i("freeMemory:", (freeMemory / (1024 * 1024)).toString())
    }

    /**
     * 遍历获取 底部 菜单选中状态
     */
    private fun getTabItemIndex(id: Int): Int {
        for (tabItem in tabModelList) {
            if (tabItem.id != null && id == tabItem.id) {
                // Returns the position of the first tab whose id matches; with no match the method
                // returns -1.
                return tabModelList.indexOf(tabItem)
            }
        }
        return -1
    }

    private fun refreshPage(index: Int) {
        // Pages are created lazily, so the fragment list can be shorter than the tab list. An
        // index past its end returns before the scroll lock is changed.
        if (index > supportFragmentManager.fragments.size - 1) {
            return
        }
        // The first tab locks swiping; any other tab unlocks it.
        viewPage?.isNoScroll = index == 0
        // When this reports true the data refresh is skipped, but the scroll lock set above still
        // applies.
        if (BaseUtils.isDoubleClickTime(200)) {
            return
        }
        //refresh fragment data
        val activeFragment = supportFragmentManager.fragments[index] as? BaseFragment<*>
        activeFragment?.showPage()
    }

    /**
     * inner so it reads the activity's current tabModelList.
     */
    private inner class MainTabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            val tabBean = tabModelList.get(position)

            try {
                // Reflection needs a public no-argument constructor. Any failure is rethrown
                // unchecked and crashes the app.
                return tabBean.fragmentClass.newInstance()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        override fun getCount() = tabModelList.size

    }
}
