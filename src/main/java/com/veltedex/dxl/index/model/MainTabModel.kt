/*
 * Holds one tab: a nullable id and name plus its Fragment class.
 */
package com.veltedex.dxl.index.model

import androidx.fragment.app.Fragment

data class MainTabModel(val id: Int?, val name: String?, val fragmentClass: Class<out Fragment>)
