package com.veltedex.lib.net

/**
 * Http 请求配置项
 */
interface HttpConfig {

    /**
     * 配置 baseUrl
     */
    fun getBaseUrl(): String

    /**
     * 配置 token
     */
    fun getToken(): String?

    /**
     * 配置是否 token 丢失
     */
    fun isTokenLost(code: Int): Boolean

    /**
     * token 丢失之后的处理方式
     */
    fun doWithTokenLost()

    /**
     * 是否需要添加 token
     * @param method 例如 "GET"
     * @param url 请求的url
     */
    fun needToken(method: String, url: String): Boolean

    /**
     * 是否需要返回 rxjava
     */
    fun needRx(): Boolean
}
