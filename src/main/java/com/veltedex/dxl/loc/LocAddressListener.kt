/*
 * Writes a reverse-geocoded address into the location screen's binding, but only when the
 * callback's coordinates match the tag stored on the address TextView, so results for other
 * coordinates are ignored.
 */
package com.veltedex.dxl.loc

import android.view.View

import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.dxl.databinding.FragmentLocBinding

/**
 * 设置反地址信息委托
 */
class LocAddressListener(private val b: FragmentLocBinding) : GeoCoderResultListener {
    override fun onAddress(lng: Double, lat: Double, address: String) {
        // The tag must be written as "lat,lng" in that order, even though the callback passes lng
        // first.
        if (b.locTypeAddressTv.tag == "${lat},${lng}") {
            // An empty address hides the navigation icon and clears the text instead of showing a
            // blank label.
            if (address.isNotEmpty()) {
                b.ivNav.visibility = View.VISIBLE
                b.locTypeAddressTv.text = address
            } else {
                b.ivNav.visibility = View.GONE
                b.locTypeAddressTv.text = ""
            }
        }
    }

}
