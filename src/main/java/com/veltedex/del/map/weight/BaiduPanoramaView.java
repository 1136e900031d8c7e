/*
 * Wraps a Baidu PanoramaView inside a StreetLayout so callers can check for and show street
 * panoramas at a longitude and latitude. Coordinates are passed to the library as given. The first
 * setPanorama call sets high image definition and registers this class as the view's listener.
 * Listener callbacks mostly log. Load end makes the layout visible, and a load error shows a short
 * toast.
 */
package com.veltedex.del.map.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class BaiduPanoramaView extends StreetLayout implements PanoramaViewListener {

    private static final String LTAG = BaiduPanoramaView.class.getSimpleName();

    private PanoramaView           panoramaView;
    private PanoramaViewListener   panoramaViewListener;


    public BaiduPanoramaView(Context context) {
        super(context);
        setupView();
    }

    public BaiduPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public BaiduPanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        // Each instance creates one PanoramaView and adds it as a child; every later panorama call
        // goes to it.
        panoramaView  = new PanoramaView(getContext());
        addView(panoramaView);
    }

    /**
     * This method is private, so setPanorama is its only caller. Storing the listener is what
     * keeps setPanorama from repeating its setup.
     */
    private void setPanoramaViewListener(PanoramaViewListener listener) {
        this.panoramaViewListener = listener;
        panoramaView.setPanoramaViewListener(listener);
    }

    /**
     * 判断对应位置是否有全景数据
     */
    @Override
    public void hasStreetPano(double lon, double lat, CheckStreetCallback callback) {
        // The lookup and the callback both run on the calling thread, so the callback fires before
        // hasStreetPano returns.
        PanoramaRequest request = PanoramaRequest.getInstance(getContext());
        BaiduPanoData locationPanoData = request.getPanoramaInfoByLatLon(lon, lat);
        callback.hasStreetView(locationPanoData.hasStreetPano());

    }


    @Override
    public void setPanorama(double lon, double lat) {
        // The listener is null only before the first setPanorama, so high definition and
        // self-registration happen once per instance.
        if (panoramaViewListener == null) {
            panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
            setPanoramaViewListener(this);
        }
        panoramaView.setPanorama(lon, lat);
    }

    @Override
    public void onDescriptionLoadEnd(String s) {
        LogUtils.dTag(LTAG, "onDescriptionLoadEnd:" + s);
    }

    @Override
    public void onLoadPanoramaBegin() {
        LogUtils.dTag(LTAG, "onLoadPanoramaBegin:");
    }

    @Override
    public void onLoadPanoramaEnd(String s) {
        LogUtils.dTag(LTAG, "onLoadPanoramaEnd:" + s);
        // Makes the layout visible once a panorama has finished loading.
        setVisibility(VISIBLE);
    }

    @Override
    public void onLoadPanoramaError(String s) {
        LogUtils.dTag(LTAG, "onLoadPanoramaError:" + s);
        ToastUtils.showShort("街景加载异常：" + s);
    }

    @Override
    public void onMessage(String s, int i) {
        LogUtils.dTag(LTAG, "onMessage:" + s + "--i:" + i);
    }

    @Override
    public void onCustomMarkerClick(String markerId) {
        LogUtils.dTag(LTAG, "onMessage:" + markerId);
    }

    @Override
    public void onMoveStart() {
        LogUtils.dTag(LTAG, "onMoveStart:");
    }

    @Override
    public void onMoveEnd() {
        LogUtils.dTag(LTAG, "onMoveEnd:");
    }
}
