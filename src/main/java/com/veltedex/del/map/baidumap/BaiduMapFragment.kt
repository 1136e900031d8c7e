/*
 * Hosts a Baidu MapView inside a Fragment. The view is created with BaiduMapOptions when
 * newInstance(options) supplied them, and without options otherwise. The view is built in
 * onCreateView, handed with its map to the registered OnMapReadyCallback in onViewCreated, and
 * driven through resume, pause and destroy by the fragment's own lifecycle. getMapAsync must run
 * before the view is created, because the callback is invoked only at onViewCreated.
 */
package com.veltedex.del.map.baidumap

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.MapView

class BaiduMapFragment : Fragment {
    companion object {
        private val TAG: String = BaiduMapFragment::class.java.simpleName
        fun newInstance(): BaiduMapFragment {
            return BaiduMapFragment()
        }

        fun newInstance(options: BaiduMapOptions): BaiduMapFragment {
            return BaiduMapFragment(options)
        }
    }

    /**
     * Stays uninitialized when the no-arg constructor is used; isOptionInit checks this before the
     * field is read.
     */
    private lateinit var baiduMapOptions: BaiduMapOptions
    private var mapView: MapView? = null
    /**
     * Read through mapView each time, so it is null until onCreateView has run.
     */
    private val baiduMap: BaiduMap?
        get() = mapView?.map
    private var callback: OnMapReadyCallback? = null

    private constructor(options: BaiduMapOptions) {
        this.baiduMapOptions = options
    }

    constructor()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun isOptionInit(): Boolean = ::baiduMapOptions.isInitialized

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mapView = if (isOptionInit()) {
            // activity!! throws if the fragment is not attached to an activity.
            MapView(activity!!, baiduMapOptions)
        } else {
            MapView(activity!!)
        }
        return mapView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback?.onMapReady(baiduMap, mapView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // mapView!! assumes onCreateView has already set the view.
        mapView!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is destroyed with the fragment's view, not in onDestroy, so a recreated view
        // gets a new MapView.
        mapView!!.onDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    interface OnMapReadyCallback {
        fun onMapReady(baiduMap: BaiduMap?, mapView: MapView?)
    }

    /**
     * Holds one callback only; a second call replaces the first.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        this.callback = callback
    }
}
