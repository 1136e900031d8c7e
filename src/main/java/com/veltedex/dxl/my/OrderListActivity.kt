/*
 * Shows an order list screen with four tabs, each an OrderListFragment built by TabPagerAdapter
 * with a "state" argument chosen by tab position. onCreate fills tabModelList before initView,
 * because the adapter, the tab titles and the offscreen limit all read that list. Both page
 * selection and a start-up background wait lead to refreshPage. refreshPage indexes
 * supportFragmentManager's fragment list by tab position and calls showPage on the fragment it
 * finds there.
 */
package com.veltedex.dxl.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivityOrderlistBinding

class OrderListActivity : BaseActivity<ActivityOrderlistBinding>(), View.OnClickListener {
    /**
     * Its order sets the tab order and which state each tab's fragment receives.
     */
    private var tabModelList: MutableList<TabModel> = mutableListOf()
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_orderlist
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData must come first, or getCount and the offscreen limit would see an empty list.
        initData()
        initView()
    }

    private fun initData() {
        // Clearing first keeps a repeated call from adding the four tabs twice.
        tabModelList.clear()
        tabModelList.add(TabModel(getString(R.string.order_tab_item1), OrderListFragment::class.java))
        tabModelList.add(TabModel(getString(R.string.order_tab_item2), OrderListFragment::class.java))
        tabModelList.add(TabModel(getString(R.string.order_tab_item3), OrderListFragment::class.java))
        tabModelList.add(TabModel(getString(R.string.order_tab_item4), OrderListFragment::class.java))
    }
    private fun initView() {
        binding?.apply {
            mNavBar?.setBackBtnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }

            })

            viewPage?.adapter = TabPagerAdapter(supportFragmentManager)
            // With 4 tabs the limit is 3, so all four fragments are created and kept. The max
            // keeps the limit at least 1 when there are fewer than two tabs.
            viewPage?.offscreenPageLimit = Math.max(tabModelList.size - 1, 1)
            viewPage?.isNoScroll = false
            // Tab labels come from getPageTitle, so the adapter must be set before this call.
            tabLayout.setupWithViewPager(viewPage)
            viewPage?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    refreshPage(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            // onPageSelected does not fire for the page shown at start. This thread polls until
            // the manager holds as many fragments as there are tabs, or the screen is gone, then
            // shows page 0 on the UI thread.
            object : Thread() {
                override fun run() {
                    super.run()
                    // Read once, so the loop compares against a fixed count.
                    val tabSize: Int = tabModelList.size
                    while (true) {
                        //添加fragment之后，在viewpager中验证是否一致
                        val fSize: Int = supportFragmentManager.fragments.size
                        LogUtils.dTag("OrderTag","while--fSize:${fSize}--tabSize:${tabSize}")
                        // The isDestroyed check ends the wait if the screen closes before every
                        // fragment is added.
                        if (fSize < tabSize && !isDestroyed) {
                            //fragment数量不足时继续等待
                        } else {
                            break
                        }
                    }
                    LogUtils.dTag("OrderTag","break")
                    // The loop runs off the UI thread, so showPage is posted back to it.
                    runOnUiThread {
                        refreshPage(0)
                    }
                }
            }.start()
        }
    }

    public fun refreshPage(index:Int){
        if(binding!=null){
            LogUtils.dTag("OrderTag","binding=false")
            // Returns quietly when no fragment exists yet at that index, for example index 3 while
            // only two fragments are added.
            if(index>supportFragmentManager.fragments.size-1){
                return
            }
            LogUtils.dTag("OrderTag","ts.size>0")
            (supportFragmentManager.fragments[index] as? BaseFragment<*>)?.showPage()
            LogUtils.dTag("OrderTag","showPage")
        }

    }

    override fun onClick(v: View?) {
        if (BaseUtils.isDoubleClick()) {
            return
        }
        when(v?.id){
            else->{}
        }
    }
    /**
     * Pairs a tab title with the Fragment class to instantiate for it.
     */
    private class TabModel(name: String?, fc: Class<out Fragment>) {
        val name: String?
        val fragmentClass: Class<out Fragment>

        init {
            this.name = name
            fragmentClass = fc
        }
    }

    private inner class TabPagerAdapter //通过FragmentManager来加载具体的Fragment
        (fm: FragmentManager) : FragmentPagerAdapter(fm) {    //将ViewPager与Tab绑定到一起
        override fun getPageTitle(position: Int): CharSequence? {
            return tabModelList[position].name
        }

        // Creates a new fragment through the class's no-argument constructor and passes the tab's
        // state under the "state" key.
        override fun getItem(position: Int): Fragment {
            val tabBean = tabModelList[position]
            try {
                val fragementObj: Fragment = tabBean.fragmentClass.newInstance()
                val bundle = Bundle()
                var state = -1

                //按标签位置对应订单状态
                when (position) {
                    // Tracing the when: position 0 gives -1, 1 gives 1, 2 gives 2 and 3 gives 0.
                    // Any other position keeps the default -1.
                    0 -> state = -1
                    1 -> state = 1
                    2 -> state = 2
                    3 -> state = 0
                    else -> {}
                }
                bundle.putInt("state", state)
                fragementObj.setArguments(bundle)
                return fragementObj
            } catch (e: Exception) {
                // A reflection failure, such as a class without an accessible no-argument
                // constructor, is rethrown unchecked.
                throw RuntimeException(e)
            }
        }

        override fun getCount(): Int {
            return tabModelList.size
        }

    }
}
