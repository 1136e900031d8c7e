/*
 * Carries a login reply: token, holder, type and a Long expiredAt.
 */
package com.veltedex.dxl.remote.model

data class LoginResponseData(
    val expiredAt: Long,
    val holder: String,
    val token: String,
    val type: Int
)
