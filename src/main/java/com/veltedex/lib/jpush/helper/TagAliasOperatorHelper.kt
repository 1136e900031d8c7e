package com.veltedex.lib.jpush.helper

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * Sets the push alias and tags of this install. Each operation gets its own sequence number.
 */
class TagAliasOperatorHelper private constructor() {

    private var sequence = 0

    /** Pushes addressed to the alias (the logged-in user) reach this install. */
    fun onAliasAction(context: Context, alias: String) {
        JPushInterface.setAlias(context, ++sequence, alias)
    }

    /** Tags this install with its application id, so pushes can address one app flavour. */
    fun onTagAction(context: Context) {
        JPushInterface.setTags(context, ++sequence, setOf(context.packageName))
    }

    companion object {
        private val instance = TagAliasOperatorHelper()

        @JvmStatic
        fun getInstance(): TagAliasOperatorHelper = instance
    }
}
