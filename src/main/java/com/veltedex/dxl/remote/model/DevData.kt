/*
 * Pairs a heart-rate reading with a step count, both held as Long.
 */
package com.veltedex.dxl.remote.model

data class DevData(
    val heartRate: Long,
    val step: Long
)
