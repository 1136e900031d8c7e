/*
 * Menu screen for one device with seven rows, each opening a different screen. initView registers
 * the activity as click listener on every row, and onClick picks the target by view id after
 * dropping double clicks. The Intents carry no extras, so each target screen gets no device data
 * from here.
 */
package com.veltedex.dxl.dev

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivityDevMoreBinding
import com.veltedex.dxl.dev.order.DevInstructActivity
import com.veltedex.dxl.my.RailManagerActivity

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DevMoreActivity : BaseActivity<ActivityDevMoreBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_more
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun testRx() {
        Observable.just("Hello", "World").subscribe {

        }
        Observable.just("one", "two", "three", "four", "five")
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: String) {

                }


                override fun onError(e: Throwable) {

                }
            })
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        binding?.run {
            mNavBar?.setBackBtnClickListener {
                finish()
            }

            // A row takes part only if it is in this list and its id has a branch in onClick. A
            // row missing from either does nothing when tapped.
            val btnList = listOf(itemTrackingCl, itemPathCl, itemBindingCl, itemInstructCl, itemWarnCl, itemRailCl, itemInfoCl)
            for (btn in btnList) {
                // All rows share the activity as their listener, so every tap goes through the
                // double-click check in onClick.
                btn.setOnClickListener(this@DevMoreActivity)
            }
        }
    }

    override fun onClick(p0: View?) {
        // A tap reported as a double click by BaseUtils.isDoubleClick opens nothing, so a quick
        // second tap cannot start the same screen twice.
        if (BaseUtils.isDoubleClick()) {
            return
        }
        when (p0?.id) {
            R.id.item_tracking_cl -> {
                // Each branch starts a plain Intent with no flags, so a target screen sits on top
                // of this menu and returns here when closed.
                startActivity(Intent(this, DevTrackingActivity::class.java))
            }

            R.id.item_path_cl -> {
                startActivity(Intent(this, DevPathActivity::class.java))
            }

            R.id.item_binding_cl -> {
                startActivity(Intent(this, DevBindingActivity::class.java))
            }

            R.id.item_instruct_cl -> {
                startActivity(Intent(this, DevInstructActivity::class.java))
            }

            R.id.item_warn_cl -> {
                startActivity(Intent(this, DevWarningActivity::class.java))
            }

            R.id.item_rail_cl -> {
                startActivity(Intent(this, RailManagerActivity::class.java))
            }

            R.id.item_info_cl -> {
                startActivity(Intent(this, DevInfoActivity::class.java))
            }
        }
    }
}
