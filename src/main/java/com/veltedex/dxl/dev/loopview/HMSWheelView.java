/*
 * Compound picker view that inflates a layout holding three LoopView wheels for hours (0 to 23),
 * minutes and seconds (0 to 59), plus a title and OK and cancel buttons. The constructor runs
 * initView, initData and initEvent in that order, because filling the wheels and adding listeners
 * both need the views found first. Each wheel's selection listener parses the chosen string back
 * into its int field. Pressing OK joins those fields as "h:m:s" and hands the result to the
 * OnListenerOKClick callback, while cancel calls the callback's other method. Both buttons do
 * nothing while no callback is set.
 */
package com.veltedex.dxl.dev.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltedex.dxl.R;

import java.util.ArrayList;

/**
 * 可选择时、分、秒的选择器
 */
public class HMSWheelView extends LinearLayout {
    /**
     * Defaults mirror the wheels' initial positions set in initData, so pressing OK before any
     * scroll yields "0:5:0".
     */
    private int hours = 0;
    private int minutes = 5;
    private int seconds = 0;

    private String startTime="";
    private LoopView loopView_hours;
    private LoopView loopView_minutes;
    private LoopView loopView_seconds;
    private TextView tv_selectOK;
    private TextView tv_data_title;
    private TextView tv_selectNowTime;
    private TextView tv_Cancle;

    private OnListenerOKClick listenerOKClick;

    //定义数据源
    private ArrayList<String> list_hours = new ArrayList<>();
    private ArrayList<String> list_minutes = new ArrayList<>();
    private ArrayList<String> list_seconds = new ArrayList<>();

    public HMSWheelView(Context context) {
        this(context, null);
    }

    public HMSWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HMSWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
        initData();
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as parent attaches the layout's views as children, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_loop_time_hms, this);
        loopView_hours = findViewById(R.id.loopView_hour);
        loopView_minutes = findViewById(R.id.loopView_minute);
        loopView_seconds = findViewById(R.id.loopView_second);
        tv_selectOK = findViewById(R.id.tv_selectOK);
        tv_data_title = findViewById(R.id.tv_data_title);
        tv_selectNowTime = findViewById(R.id.tv_selectToday);
        tv_Cancle = findViewById(R.id.tv_cancle);
    }

    private void initData() {
        initDataList();
        loopView_hours.setItems(list_hours);
        loopView_minutes.setItems(list_minutes);
        loopView_seconds.setItems(list_seconds);
        // Positions are list indexes, and because each list counts up from "0" by one, they equal
        // the values: the minutes wheel starts on 5, matching the field default.
        loopView_hours.setInitPosition(0);
        loopView_minutes.setInitPosition(5);
        loopView_seconds.setInitPosition(0);
    }
    private void initEvent() {
        loopView_hours.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each index maps back to its number because the list holds "0" to "23" in order;
                // for example, index 14 gives 14.
                hours=Integer.parseInt(list_hours.get(index));
            }
        });

        loopView_minutes.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minutes=Integer.parseInt(list_minutes.get(index));
            }
        });

        loopView_seconds.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                seconds=Integer.parseInt(list_seconds.get(index));
            }
        });

        tv_selectOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are not zero-padded: 7 hours, 5 minutes and 3 seconds give "7:5:3".
                startTime=hours+":"+minutes+":"+seconds;
                if (listenerOKClick!=null){
                    listenerOKClick.selectData(startTime);
                }
            }
        });

        tv_Cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerOKClick!=null){
                    listenerOKClick.cancleData();
                }
            }
        });

    }

    private void initDataList() {
        // Clearing first keeps the lists at exactly 24, 60 and 60 entries even if this runs again.
        list_hours.clear();
        list_minutes.clear();
        list_seconds.clear();

        int i;
        //集合添加数据
        for (i = 0; i <= 23; i++) {
            list_hours.add(i + "");
        }
        for (i = 0; i <= 59; i++) {
            list_minutes.add(i + "");
        }
        for (i = 0; i <= 59; i++) {
            list_seconds.add(i + "");
        }
    }

    /**
     * 设置标题的名称
     * @param titleName
     */
    public void setTitleName(String titleName){
        // String concatenation converts the argument, so a null title shows as the text "null".
        tv_data_title.setText(""+titleName);
    }

    public void setTitleColor(int color){
        tv_data_title.setTextColor(color);
    }

    public void setTitleBackground(int color){
        // The int is applied as a color value, not as a drawable resource.
        tv_data_title.setBackgroundColor(color);
    }

    /**
     * 设置不循环滚动
     */
    public void setNotLoop(){
        // Applies to all three wheels together.
        loopView_hours.setNotLoop();
        loopView_minutes.setNotLoop();
        loopView_seconds.setNotLoop();
    }

    /**
     * 选择回调监听
     */
    public interface OnListenerOKClick{
        /**
         * 时间回调
         * @param selTime
         */
        void selectData(String selTime);

        /**
         * 取消
         */
        void cancleData();
    }
    public void setListenerOKClick(OnListenerOKClick listenerOKClick){
        // Replaces any earlier callback; passing null makes OK and cancel do nothing.
        this.listenerOKClick=listenerOKClick;
    }
}
