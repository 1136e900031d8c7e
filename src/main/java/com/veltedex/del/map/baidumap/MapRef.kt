/*
 * Acts as a mutable property reference bound to one BaiduMapManager, exposing its map property.
 * Set casts the value to a non-null BaiduMap, so null or another type fails. The owner and getter
 * signature point at BaiduMapManager.
 */
package com.veltedex.del.map.baidumap

import com.baidu.mapapi.map.BaiduMap
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class MapRef(manager: BaiduMapManager) :
    MutablePropertyReference0(manager) {

    override fun get(): Any? {
        return (receiver as BaiduMapManager).map
    }

    override fun set(value: Any?) {
        (receiver as BaiduMapManager).map = value as BaiduMap
    }

    override val name: String get() {
        return "map"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaiduMapManager::class.java)
    }

    override fun getSignature(): String {
        return "getMap()Lcom/baidu/mapapi/map/BaiduMap;"
    }
}
