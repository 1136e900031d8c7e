/*
 * Holds the location page's current mode as shared mutable state and converts modes to and from
 * fixed integer codes, so a mode can be passed as an int, for example in a fragment bundle.
 */
package com.veltedex.dxl.loc.manager

object LocManager {
    enum class LocPageState {
        DEFAULT,
        DEVLIST,
        DEVLIST_INFO,
        INFO,
        PATH,
        TRACKING,
        WARN
    }

    var state = LocPageState.DEFAULT

    fun stateToInt(type: LocPageState): Int {
        return when (type) {
            LocPageState.DEFAULT -> 0
            LocPageState.DEVLIST -> 1
            LocPageState.DEVLIST_INFO -> 2
            LocPageState.INFO -> 3
            LocPageState.PATH -> 4
            LocPageState.TRACKING -> 5
            LocPageState.WARN -> 6
        }
    }

    /**
     * Unknown or null codes fall back to DEVLIST, not DEFAULT; for example 7 or null gives
     * DEVLIST.
     */
    fun intToState(stateInt: Int?): LocPageState {
        return when (stateInt) {
            0 -> LocPageState.DEFAULT
            1 -> LocPageState.DEVLIST
            2 -> LocPageState.DEVLIST_INFO
            3 -> LocPageState.INFO
            4 -> LocPageState.PATH
            5 -> LocPageState.TRACKING
            6 -> LocPageState.WARN
            else -> LocPageState.DEVLIST
        }
    }
}
