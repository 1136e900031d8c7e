/*
 * Acts as a mutable property reference bound to the BaiduMapManager companion object, reading and
 * writing its shared bMarkerView. Because the receiver is the companion, every manager sees the
 * same value. Set casts to a non-null GoogleMarkerView, so null fails. The owner is the companion
 * class.
 */
package com.veltedex.del.map.baidumap

import com.veltedex.del.map.weight.GoogleMarkerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class IsBMarkerInitRef(companion: BaiduMapManager.Companion) :
    MutablePropertyReference0(companion) {
    override fun get(): Any? {
        return (receiver as BaiduMapManager.Companion).bMarkerView
    }

    override fun set(value: Any?) {
        (receiver as BaiduMapManager.Companion).bMarkerView = value as GoogleMarkerView
    }

    override val name: String get() {
        return "bMarkerView"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaiduMapManager.Companion::class.java)
    }

    override fun getSignature(): String {
        return "getBMarkerView()Lcom/veltedex/del/map/weight/GoogleMarkerView;"
    }
}
