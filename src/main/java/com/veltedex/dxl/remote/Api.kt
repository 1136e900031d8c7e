/*
 * Holds the server base address as a compile-time constant.
 */
package com.veltedex.dxl.remote

object Api {

    //base_url
    const val BASE_URL: String = "https://location.example/"
    const val URL_VERSION = ""

}
