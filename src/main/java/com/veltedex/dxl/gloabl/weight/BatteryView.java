/*
 * Draws a horizontal battery icon whose fill length and colour follow a 0–100 level, and can
 * animate that level as a charging cycle. setPower clamps the level and requests a redraw; onDraw
 * lays out outline, terminal and fill from the size cached in onMeasure. setCharge drives setPower
 * from a java.util.Timer thread, and the window attach and detach callbacks stop and restart that
 * timer.
 */
package com.veltedex.dxl.gloabl.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class BatteryView extends View {

    private int width, height;

    /**
     * Level in percent, held within 0 to 100 by setPower; it sets both the fill length and the
     * fill colour.
     */
    private int mPower = 100;
    private int margin = 2;
    private int border = 3;
    private float radius = 4;

    private Timer mTimer;
    private int chargePower;

    private boolean isCharge = false;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#999999"));
        float headWidth = width / 20f;//电池头的宽度
        //画电池边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        // border / 2 is integer division, so the default 3 insets the stroke by 1 pixel; the right
        // edge stops where the terminal begins.
        RectF borderRect = new RectF(border / 2, border / 2, width - headWidth - border / 2, height - border / 2);
        canvas.drawRoundRect(borderRect, radius, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // The terminal covers the middle 40% of the height, from 0.3 to 0.7.
        RectF headRect = new RectF(width - headWidth - border / 2, height * 0.3f, width, height * 0.7f);
        canvas.drawRect(headRect, paint);

        // Levels of 30 and below draw red, anything higher green.
        if (mPower <= 30) {
            paint.setColor(Color.RED);
        } else {
            paint.setColor(Color.GREEN);
        }
        // Right edge of the fill, scaling the inner span by the level: with width 200, head 10,
        // border 3 and margin 2 the span is 185, so 100% ends at x = 185 and 50% at 92.5.
        float power = (width - headWidth - border - margin) * mPower / 100f;
        RectF powerRect = new RectF(border + margin, border + margin, power, height - border - margin);
        canvas.drawRoundRect(powerRect, radius, radius, paint);
    }

    public void setPower(int power) {
        mPower = power;
        if (mPower < 0) {
            mPower = 0;
        }
        if (mPower > 100) {
            mPower = 100;
        }
        // postInvalidate is used because the charging Timer calls this from its own background
        // thread.
        postInvalidate();
    }

    public int getPower() {
        return mPower;
    }

    /**
     * 设置充电状态
     */
    public void setCharge(boolean isCharge) {
        this.isCharge = isCharge;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Cancelling first keeps at most one timer running. The first tick comes after 500 ms,
        // then every 300 ms, stepping 10, 20 … 100, where 110 wraps to 0; each step overwrites the
        // real level through setPower.
        if (this.isCharge) {
            chargePower = 0;
            mTimer = new Timer();
            mTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    chargePower += 10;
                    if (chargePower > 100) {
                        chargePower = 0;
                    }
                    setPower(chargePower);
                }
            }, 500, 300);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A charging animation stopped at detach starts again.
        if (isCharge && mTimer == null) {
            setCharge(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // isCharge stays set, so onAttachedToWindow can restart the animation.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
