/*
 * Shows an action sheet of navigation apps for a destination and passes a geocoded address to the
 * chosen app. showDialog picks the items from BuildConfigUtil.isGoogleMap(): one Google entry when
 * it is true, otherwise Baidu, Tencent and Gaode entries added in that order. Every entry follows
 * the same path. Its click asks MapManagerFactory.requestLocation to resolve the coordinates. The
 * GeoCoderResultListener callback then either opens that app's navigation on the returned point
 * and address, or, when MapUtil reports the app missing, shows a toast and calls the matching
 * MapUtil install method. No state is kept between calls.
 */
package com.veltedex.dxl.gloabl.weight

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.R
import com.veltedex.dxl.gloabl.utils.MapUtil

/**
 * Has no instance members; the entry point is the companion's showDialog.
 */
class ChooseMapDialog {
    companion object {
        fun showDialog(context: Context?, lat: Double?, lng: Double?) {
            // Returns without showing anything when context, lat or lng is null; past this check
            // all three are smart-cast to non-null and captured by every click listener below.
            if (context == null || lat == null || lng == null) {
                return
            }
            // Google builds get a single-entry sheet; every other build gets the Baidu, Tencent
            // and Gaode entries.
            if (BuildConfigUtil.isGoogleMap()) {
                val actionSheetDialog = ActionSheetDialog(context)
                // The sheet is built with both cancelling and outside-touch cancelling switched
                // off.
                actionSheetDialog.builder().setCancelable(false).setCanceledOnTouchOutside(false)
                    .addSheetItem(
                        context.getString(R.string.choose_map_dialog_google),
                        ActionSheetDialog.SheetItemColor.Blue,
                        object : ActionSheetDialog.OnSheetItemClickListener {
                            // The which argument is not read; each entry has its own listener, so
                            // the choice is already known.
                            override fun onClick(which: Int) {
                                // Passes the same isGoogleMap() flag that chose this branch, plus
                                // the dialog's lat and lng, and leaves everything after that to
                                // the listener's onAddress.
                                MapManagerFactory.requestLocation(
                                    BuildConfigUtil.isGoogleMap(),
                                    context,
                                    lat,
                                    lng,
                                    object : GeoCoderResultListener {
                                        // The callback lists lng before lat, and these parameters
                                        // shadow the outer lat and lng, so the code below uses the
                                        // point reported back, not the one given to showDialog;
                                        // e.g. showDialog(ctx, 22.5, 114.0) whose lookup reports
                                        // lng 114.01, lat 22.51 opens navigation at 22.51, 114.01.
                                        override fun onAddress(
                                            lng: Double,
                                            lat: Double,
                                            address: String
                                        ) {
                                            // The installed check runs inside the callback, not
                                            // when the sheet is built, so an app installed while
                                            // the sheet is open is still found; otherwise the
                                            // toast comes first and the install call follows.
                                            if (MapUtil.isGoogleMapInstalled()) {
                                                MapUtil.openGoogleNavi(context, lat, lng, address)
                                            } else {
                                                ToastUtils.showShort(
                                                    context.getString(
                                                        R.string.choose_map_dialog_google_install
                                                    )
                                                )
                                                MapUtil.installGoogleNavi(context)
                                            }
                                        }
                                    })
                            }
                        }).show()
            } else {
                // Three entries are chained on one builder before a single show() call.
                val actionSheetDialog = ActionSheetDialog(context)
                actionSheetDialog.builder().setCancelable(false).setCanceledOnTouchOutside(false)
                    .addSheetItem(
                        context.getString(R.string.choose_map_dialog_baidu),
                        ActionSheetDialog.SheetItemColor.Blue,
                        object : ActionSheetDialog.OnSheetItemClickListener {
                            // Same flow as the Google entry, but it checks for, opens or installs
                            // Baidu.
                            override fun onClick(which: Int) {
                                MapManagerFactory.requestLocation(
                                    BuildConfigUtil.isGoogleMap(),
                                    context,
                                    lat,
                                    lng,
                                    object : GeoCoderResultListener {
                                        override fun onAddress(
                                            lng: Double,
                                            lat: Double,
                                            address: String
                                        ) {
                                            if (MapUtil.isBaiduMapInstalled()) {
                                                // The reported lat, lng and address fill the last
                                                // three parameters; the first three are fixed at
                                                // 0.0, 0.0 and null, and the Tencent and Gaode calls
                                                // below follow the same pattern.
                                                MapUtil.openBaiDuNavi(
                                                    context,
                                                    0.0,
                                                    0.0,
                                                    null,
                                                    lat,
                                                    lng,
                                                    address
                                                )
                                            } else {
                                                ToastUtils.showShort(
                                                    context.getString(R.string.choose_map_dialog_baidu_install)
                                                )
                                                MapUtil.installBaiduNavi(context)
                                            }
                                        }
                                    })
                            }
                        }).addSheetItem(
                    context.getString(R.string.choose_map_dialog_tencent),
                    ActionSheetDialog.SheetItemColor.Blue,
                    object : ActionSheetDialog.OnSheetItemClickListener {
                        // Tencent entry, with the same request-then-callback flow as the Baidu
                        // one.
                        override fun onClick(which: Int) {
                            MapManagerFactory.requestLocation(
                                BuildConfigUtil.isGoogleMap(),
                                context,
                                lat,
                                lng,
                                object : GeoCoderResultListener {
                                    override fun onAddress(
                                        lng: Double,
                                        lat: Double,
                                        address: String
                                    ) {
                                        if (MapUtil.isTencentMapInstalled()) {
                                            MapUtil.openTencentMap(
                                                context,
                                                0.0,
                                                0.0,
                                                null,
                                                lat,
                                                lng,
                                                address
                                            )
                                        } else {
                                            ToastUtils.showShort(
                                                context.getString(R.string.choose_map_dialog_tencent_install)
                                            )
                                            MapUtil.installTencentNavi(context)
                                        }
                                    }
                                })
                        }
                    }).addSheetItem(
                    context.getString(R.string.choose_map_dialog_gaode),
                    ActionSheetDialog.SheetItemColor.Blue,
                    object : ActionSheetDialog.OnSheetItemClickListener {
                        // Gaode, the last entry, mirrors the Baidu listener using MapUtil's Gd and
                        // GaoDe methods.
                        override fun onClick(which: Int) {
                            MapManagerFactory.requestLocation(
                                BuildConfigUtil.isGoogleMap(),
                                context,
                                lat,
                                lng,
                                object : GeoCoderResultListener {
                                    override fun onAddress(
                                        lng: Double,
                                        lat: Double,
                                        address: String
                                    ) {
                                        if (MapUtil.isGdMapInstalled()) {
                                            MapUtil.openGaoDeNavi(
                                                context,
                                                0.0,
                                                0.0,
                                                null,
                                                lat,
                                                lng,
                                                address
                                            )
                                        } else {
                                            ToastUtils.showShort(
                                                context.getString(R.string.choose_map_dialog_gaode_install)
                                            )
                                            MapUtil.installGaoDeNavi(context)
                                        }
                                    }
                                })
                        }
                    }).show()
            }
        }
    }
}
