/*
 * Draws the map's visible lines and bottom-centred marker icons in z-index order over a flat
 * colour, with no map tiles, unlike the SDK. It also reports layout to the map and turns each
 * finger lift into a tap.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView (no registry serves that SDK): a plain view holding one BaiduMap. It draws
 * the visible lines and markers on a plain background, tells the map when it is laid out and turns taps into clicks.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFEAE6DC);
    }

    public MapView(Context context, BaiduMapOptions options) {
        this(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0) map.laidOut();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) map.tap(event.getX(), event.getY());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        List<Overlay> overlays = new ArrayList<>(map.overlays);
        overlays.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
        for (Overlay o : overlays) {
            if (!o.visible) continue;
            if (o instanceof Polyline) {
                Polyline l = (Polyline) o;
                paint.setColor(l.color);
                paint.setStrokeWidth(l.width);
                for (int i = 1; i < l.points.size(); i++) {
                    Point a = projection.toScreenLocation(l.points.get(i - 1)), b = projection.toScreenLocation(l.points.get(i));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            } else {
                Marker m = (Marker) o;
                Bitmap b = m.icon == null ? null : m.icon.bitmap;
                Point p = projection.toScreenLocation(m.position);
                if (b != null) canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), null);
            }
        }
    }
}
