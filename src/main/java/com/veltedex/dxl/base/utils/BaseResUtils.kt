/*
 * Wraps Android resource lookups for drawables, colors and dimensions. Where the framework has a
 * newer call, it uses that call on API levels that provide it and the older overload otherwise,
 * reading from whatever Resources or Context is passed in.
 */
package com.veltedex.dxl.base.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * 某些资源的获取方法
 *
 */
object BaseResUtils {

    /**
     * 获取drawable
     *
     */
    fun getDrawable(res: Resources, id: Int): Drawable? {
        // An id of 0 is never a valid resource, so it returns null instead of attempting a lookup.
        if (id == 0) {
            return null
        }
        val d = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            res.getDrawable(id, null)
        } else {
            res.getDrawable(id)
        }
        //前2个参数是它在父布局中的位置,后2个是它的大小
        d.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
        return d
    }

    /**
     * 获取color
     *
     */
    fun getColor(cxt: Context, id: Int): Int {
        if (id == 0) {
            return 0
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cxt.getColor(id)
        } else {
            cxt.resources.getColor(id)
        }
    }

    /**
     * 获取dimension
     *
     */
    fun getDimension(cxt: Context, id: Int): Float {
        return cxt.resources.getDimension(id)
    }
}
