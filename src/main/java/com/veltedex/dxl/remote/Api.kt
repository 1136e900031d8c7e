package com.veltedex.dxl.remote

object Api {

    //base_url
    const val BASE_URL: String = "http://location.example/"
    const val URL_VERSION = ""

}
