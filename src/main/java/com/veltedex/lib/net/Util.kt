/*
 * Holds one companion function, test, returning the fixed string "test".
 */
package com.veltedex.lib.net

class Util {
    companion object {
        fun test(): String {
            return "test"
        }
    }
}
