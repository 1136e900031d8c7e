/*
 * Holds only a nullable imei string, which stays null until a caller assigns it.
 */
package com.veltedex.dxl.gloabl

class EventBusMsgUnBinding {
    var imei: String? = null
}
