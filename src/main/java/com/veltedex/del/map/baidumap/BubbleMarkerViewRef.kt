/*
 * Acts as a mutable property reference bound to one BaiduMapManager, so that reflection-style
 * reads and writes of its btv property go straight to that instance. The owner is the
 * BaiduMapManager class, and the signature names the JVM getter.
 */
package com.veltedex.del.map.baidumap

import com.veltedex.del.map.weight.GoogleMarkerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class BubbleMarkerViewRef(manager: BaiduMapManager) : MutablePropertyReference0(manager) {

    override fun get(): Any? {
        return (receiver as BaiduMapManager).btv
    }

    /**
     * The cast fails on null or on anything that is not a GoogleMarkerView, because btv is written
     * as a non-null GoogleMarkerView.
     */
    override fun set(value: Any?) {
        (receiver as BaiduMapManager).btv = value as GoogleMarkerView
    }

    override val name: String get() {
        return "btv"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaiduMapManager::class.java)
    }

    override fun getSignature(): String {
        return "getBtv()Lcom/veltedex/del/map/weight/GoogleMarkerView;"
    }

}
