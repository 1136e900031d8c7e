/*
 * Checks that an interval value lies in the inclusive range 1..65536.
 */
package com.veltedex.dxl.dev.order

class OrderValueUtil {
  companion object {
      fun isValueLegal(value: Int) = (1 <= value) && (value <= 65536)
  }
}
