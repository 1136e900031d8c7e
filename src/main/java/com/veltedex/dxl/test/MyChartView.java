/*
 * Draws a line chart of integer keys to integer values. The y axis runs from 0 to totalvalue with
 * labeled horizontal grid lines, the keys are spread evenly along x in ascending order, and the
 * values are joined by straight or cubic segments with a dot at each point. Every setter stores
 * its value and calls invalidate, so onDraw recomputes the whole layout from the fields on each
 * pass. The 10 sp text size also sets the padding, label offsets, line width and dot size.
 */
package com.veltedex.dxl.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Line chart of a key -> value map: keys in ascending order along x, evenly spaced; y runs from 0
 * to totalvalue with a grid line every pjvalue. margint/marginb are the top/bottom margins in px.
 */
public class MyChartView extends View {

    /**
     * Line joins the points with straight segments; Curve uses one cubic per pair of points.
     */
    public enum Mstyle { Line, Curve }

    private HashMap<Integer, Integer> map = new HashMap<>();
    private int totalvalue;
    private int pjvalue;
    private String xstr = "";
    private String ystr = "";
    private boolean isylineshow;
    private int margint;
    private int marginb;
    private Mstyle mstyle = Mstyle.Line;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyChartView(Context context) {
        this(context, null);
    }

    public MyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets all the data at once: the map, the y range and step, the axis unit texts, and whether vertical grid lines show. */
    public void SetTuView(HashMap<Integer, Integer> map, int totalvalue, int pjvalue, String xstr, String ystr, boolean isylineshow) {
        this.map = map;
        this.totalvalue = totalvalue;
        this.pjvalue = pjvalue;
        this.xstr = xstr;
        this.ystr = ystr;
        this.isylineshow = isylineshow;
        invalidate();
    }

    public void setTotalvalue(int totalvalue) {
        this.totalvalue = totalvalue;
        invalidate();
    }

    public void setPjvalue(int pjvalue) {
        this.pjvalue = pjvalue;
        invalidate();
    }

    public void setMap(HashMap<Integer, Integer> map) {
        this.map = map;
        invalidate();
    }

    public void setMargint(int margint) {
        this.margint = margint;
        invalidate();
    }

    public void setMarginb(int marginb) {
        this.marginb = marginb;
        invalidate();
    }

    public void setMstyle(Mstyle mstyle) {
        this.mstyle = mstyle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textH = paint.getTextSize();
        // Leaves room for the widest y label, the text of totalvalue, plus one text height; e.g.
        // with 30 px text and "100" measuring 45 px, the axis sits at x = 75.
        float left = paint.measureText(String.valueOf(totalvalue)) + textH;
        float right = getWidth() - textH;
        float top = margint + textH;
        float bottom = getHeight() - marginb;
        // A view too small for a plot area draws nothing.
        if (right <= left || bottom <= top) {
            return;
        }
        // y grid and labels
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setTextAlign(Paint.Align.RIGHT);
        // A pjvalue of 0 or less would never advance the loop, so the step falls back to the whole
        // range; with totalvalue 100 that gives lines at 0 and 100 only.
        int step = pjvalue > 0 ? pjvalue : Math.max(totalvalue, 1);
        // The v == 0 test draws the baseline even when totalvalue is 0 or negative; with
        // totalvalue 100 and pjvalue 30, lines fall at 0, 30, 60 and 90, with none at 100.
        for (int v = 0; v <= totalvalue || v == 0; v += step) {
            float y = yOf(v, top, bottom);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left, y, right, y, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(v), left - textH / 3, y + textH / 3, paint);
        }
        canvas.drawText(ystr, left - textH / 3, top - textH, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(xstr, right - paint.measureText(xstr), bottom + textH * 2.5f, paint);
        ArrayList<Integer> keys = new Tools().getintfrommap(map);
        int n = keys.size();
        if (n == 0) {
            return;
        }
        // n points split the width into n - 1 gaps; a single point is centered.
        float dx = n > 1 ? (right - left) / (n - 1) : 0;
        float[] xs = new float[n];
        float[] ys = new float[n];
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            Integer value = map.get(keys.get(i));
            xs[i] = n > 1 ? left + dx * i : (left + right) / 2;
            // A key mapped to null is plotted at 0.
            ys[i] = yOf(value == null ? 0 : value, top, bottom);
            if (isylineshow) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(xs[i], top, xs[i], bottom, paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(keys.get(i)), xs[i], bottom + textH * 1.2f, paint);
        }
        // the data line: straight segments, or for Curve a cubic between each pair with control
        // points at the pair's middle x, which never overshoots the two values
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            if (mstyle == Mstyle.Curve) {
                float cx = (xs[i - 1] + xs[i]) / 2;
                path.cubicTo(cx, ys[i - 1], cx, ys[i], xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        paint.setColor(Color.rgb(0x33, 0x99, 0xFF));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(textH / 5);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(xs[i], ys[i], textH / 4, paint);
        }
    }

    private float yOf(int value, float top, float bottom) {
        // Maps 0 to bottom and totalvalue to top linearly, so 50 of 100 lands halfway; a
        // totalvalue of 0 or less puts every point on the bottom and avoids dividing by zero.
        return totalvalue > 0 ? bottom - (bottom - top) * value / totalvalue : bottom;
    }
}
