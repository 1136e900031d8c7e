/*
 * Acts as a mutable property reference bound to one BaiduMapManager, exposing its cxt Context
 * through get and set. Set casts the value to a non-null Context, so null or another type fails.
 * The owner and signature describe BaiduMapManager's getCxt getter.
 */
package com.veltedex.del.map.baidumap

import android.content.Context
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CxtRef(manager: BaiduMapManager) : MutablePropertyReference0(manager) {

    override fun get(): Any? {
        return (receiver as BaiduMapManager).cxt
    }

    override fun set(value: Any?) {
        (receiver as BaiduMapManager).cxt = value as Context
    }

    override val name: String get() {
        return "cxt"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaiduMapManager::class.java)
    }

    override fun getSignature(): String {
        return "getCxt()Landroid/content/Context;"
    }

}
