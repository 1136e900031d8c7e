package com.veltedex.lib.net

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.LogUtils

/**
 * Observes the given lifecycle, so destroying the owner cancels the listener and later results or
 * errors are dropped.
 */
abstract class HttpResponseListenerImpl<T>(lifecycle: Lifecycle?) :
    HttpResponseListener<T>, LifecycleObserver {

    private var hasCancelled = false

    private var mContext: Context? = null

    init {
        lifecycle?.addObserver(this)
    }

    private var dialog: Dialog? = null

    /**
     * 根据 context 获取 dialog，默认使用 LoadingDialogBuilder，可以自行扩展
     */
    open fun getDialog(context: Context): Dialog? {
        return LoadingDialogBuilder(context).build()
    }

    fun onStartLoad(context: Context, isShowDialog: Boolean): HttpResponseListenerImpl<T> {
        this.mContext = context

        if (isShowDialog) {
            this.dialog = getDialog(context)
            // Cancelling the dialog, for example with back, also marks the request cancelled.
            dialog?.setOnCancelListener {
                cancel()
            }
            dialog?.show()
        }

        this.doOnStartLoad(context, isShowDialog)

        return this
    }

    /**
     * 用于扩展自行处理
     */
    open fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
    }

    fun onFinishLoad() {
        dialog?.let {
            if (it.isShowing) it.dismiss()
        }
        this.mContext = null

        this.doOnFinishLoad()
    }

    /**
     * 用于扩展自行处理
     */
    open fun doOnFinishLoad() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        LogUtils.d("cancel()")
        // Never reset, so once cancelled this listener ignores every later callback. The loading
        // dialog closes with its owner.
        hasCancelled = true
        dialog?.dismiss()
        dialog = null

        this.onCancel()
    }

    /**
     * 用于扩展自行处理
     */
    open fun onCancel() {
    }

    final override fun onResult(responseData: ResponseData<T>) {
        // Loading ends before the cancelled check, so the dialog closes even when the result is
        // dropped; after cancel() there is no dialog left to close.
        onFinishLoad()

        if (hasCancelled) return

        this.doOnResult(responseData)
    }

    /**
     * 用于扩展自行处理
     */
    open fun doOnResult(responseData: ResponseData<T>) {

    }

    final override fun onError(msg: String) {
        onFinishLoad()

        if (hasCancelled) return

        this.doOnError(msg)
    }

    /**
     * 用于扩展自行处理
     */
    open fun doOnError(msg: String) {

    }

}
