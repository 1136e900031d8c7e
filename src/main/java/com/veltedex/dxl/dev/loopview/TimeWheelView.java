/*
 * Compound picker view with six LoopView wheels for year, month, day, hours, minutes and seconds,
 * plus a title and OK and cancel buttons. The constructor inflates the layout, fills six string
 * lists of consecutive integers, hands them to the wheels, and then registers listeners, in that
 * order because each step needs the one before it. Each wheel listener stores an int parsed from a
 * list at the selected index. OK joins the six ints with colons and passes the string to
 * OnListenerOKClick.selectData, and cancel calls cancleData. Neither button does anything while no
 * callback is set.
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

public class TimeWheelView extends LinearLayout {
    /**
     * These start at 0 and the time fields at 0, 5 and 0, matching the initial wheel positions, so
     * pressing OK before any scroll yields "0:0:0:0:5:0".
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;

    private int hours = 0;
    private int minutes = 5;
    private int seconds = 0;

    private String startTime="";
    private LoopView loopView_year;
    private LoopView loopView_month;
    private LoopView loopView_day;
    private LoopView loopView_hours;
    private LoopView loopView_minutes;
    private LoopView loopView_seconds;
    private TextView tv_selectOK;
    private TextView tv_data_title;
    private TextView tv_selectNowTime;
    private TextView tv_Cancle;

    private OnListenerOKClick listenerOKClick;

    //定义数据源
    private ArrayList<String> list_year = new ArrayList<>();
    private ArrayList<String> list_month = new ArrayList<>();
    private ArrayList<String> list_day = new ArrayList<>();

    private ArrayList<String> list_hours = new ArrayList<>();
    private ArrayList<String> list_minutes = new ArrayList<>();
    private ArrayList<String> list_seconds = new ArrayList<>();

    public TimeWheelView(Context context) {
        this(context, null);
    }

    public TimeWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
        initData();
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated with this as parent, so the lookups below find the wheels among this view's
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_loop_time, this);
        loopView_year = findViewById(R.id.loopView_year);
        loopView_month = findViewById(R.id.loopView_mooth);
        loopView_day = findViewById(R.id.loopView_day);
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
        loopView_year.setItems(list_year);
        loopView_month.setItems(list_month);
        loopView_day.setItems(list_day);
        loopView_hours.setItems(list_hours);
        loopView_minutes.setItems(list_minutes);
        loopView_seconds.setItems(list_seconds);
        // Positions are list indexes; because every list starts at "0" and counts up by one, index
        // 5 on the minutes wheel shows 5.
        loopView_year.setInitPosition(0);
        loopView_month.setInitPosition(0);
        loopView_day.setInitPosition(0);
        loopView_hours.setInitPosition(0);
        loopView_minutes.setInitPosition(5);
        loopView_seconds.setInitPosition(0);
    }
    private void initEvent() {
        loopView_year.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                year=Integer.parseInt(list_hours.get(index));
            }
        });

        loopView_month.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                month=Integer.parseInt(list_minutes.get(index));
            }
        });

        loopView_day.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                day=Integer.parseInt(list_seconds.get(index));
            }
        });

        // The value parsed equals the selected index because these lists are zero-based runs of
        // integers; for example, index 23 on the hours wheel gives 23.
        loopView_hours.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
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
                // Fields are joined without padding; for example, year 2, month 11, day 3 and
                // 14:05:00 give "2:11:3:14:5:0".
                startTime=year+":"+month+":"+day+":"+hours+":"+minutes+":"+seconds;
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
        // Clearing first keeps each list at a fixed size: 11 years (0 to 10), 13 months (0 to 12),
        // 31 days (0 to 30), 24 hours, and 60 each for minutes and seconds.
        list_year.clear();
        list_month.clear();
        list_day.clear();
        list_hours.clear();
        list_minutes.clear();
        list_seconds.clear();

        int i;
        // These are counts from zero rather than calendar fields, and no list depends on another,
        // so the day wheel has 31 entries whatever month is chosen.
        for (i = 0; i <= 10; i++) {
            list_year.add(i + "");
        }
        for (i = 0; i <= 12; i++) {
            list_month.add(i + "");
        }
        for (i = 0; i <= 30; i++) {
            list_day.add(i + "");
        }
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
        tv_data_title.setBackgroundColor(color);
    }

    /**
     * 设置不循环滚动
     */
    public void setNotLoop(){
        // Turns looping off on all six wheels together.
        loopView_year.setNotLoop();
        loopView_month.setNotLoop();
        loopView_day.setNotLoop();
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
