/*
 * Subclasses Baidu's PanoramaView directly to check for and display street panoramas. The first
 * time setPanorama runs with no listener set, it sets high image definition and registers this
 * class as its own listener. It then converts the point with the library's GCJ-02 converter and
 * passes the result to the parent. hasStreetPano returns its answer directly rather than through a
 * callback. Listener callbacks log, make the view visible on load end and show a toast on load
 * error.
 */
package com.veltedex.del.map.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class BaiduPanoramaView2 extends PanoramaView implements PanoramaViewListener {

    private static final String         LTAG = BaiduPanoramaView2.class.getSimpleName();
    /**
     * Mirrors the listener last passed to setPanoramaViewListener. setPanorama reads it to decide
     * whether default setup is still needed.
     */
    private              PanoramaViewListener panoramaViewListener;


    public BaiduPanoramaView2(Context context) {
        super(context);
    }

    public BaiduPanoramaView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduPanoramaView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Records the listener before handing it to the parent. This means a listener set from outside
     * also makes setPanorama skip its default setup.
     */
    @Override
    public void setPanoramaViewListener(PanoramaViewListener panoramaViewListener) {
        this.panoramaViewListener = panoramaViewListener;
        super.setPanoramaViewListener(panoramaViewListener);
    }


    /**
     * 判断对应位置是否有全景数据
     */
    public boolean hasStreetPano(double lon, double lat) {
        // Uses lon and lat as given, without the GCJ-02 conversion that setPanorama applies, and
        // returns the library's answer directly.
        PanoramaRequest request = PanoramaRequest.getInstance(getContext());
        BaiduPanoData locationPanoData = request.getPanoramaInfoByLatLon(lon, lat);
        return locationPanoData.hasStreetPano();

    }



    @Override
    public void setPanorama(double lon, double lat) {
        if (panoramaViewListener == null) {
            setPanoramaImageLevel(ImageDefinition.ImageDefinitionHigh);
            setPanoramaViewListener(this);
        }
        // Point takes x as longitude and y as latitude. The converted x and y are passed to the
        // parent in that same order.
        Point sourcePoint = new Point(lon, lat);
        Point resultPointLL = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02, sourcePoint);
        super.setPanorama(resultPointLL.x, resultPointLL.y);
    }


    ///////////////////////////////PanoramaViewListener///////////////////////////////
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
        // Shows the view once a panorama finishes loading.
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
