/*
 * Builds a date and time picker that sits at the bottom of the screen, made of five WheelViews,
 * each fed by a NumberAdapter and set to the current moment. Changing the year or the month
 * recounts the day wheel's rows through dayAdapter. The change notice from dayAdapter makes the
 * day wheel clamp its selection. Cancel and confirm both close the dialog. Confirm first turns the
 * wheel indexes back into field values and passes them on, with false as the second argument.
 */
package com.veltedex.dxl.base.weight;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.veltedex.dxl.R;
import com.veltedex.dxl.base.weight.wheel.WheelViewAdapter;
import com.veltedex.dxl.base.weight.wheelview.OnWheelChangedListener;
import com.veltedex.dxl.base.weight.wheelview.OnWheelClickedListener;
import com.veltedex.dxl.base.weight.wheelview.WheelView;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with year/month/day/hour/minute wheels, starting at the current time. Confirm hands
 * the choice as "yyyy-MM-dd HH:mm" to the DateChooseInterface.
 */
public class DateChooseWheelViewDialog implements View.OnClickListener {
    /**
     * The year wheel is centred on this year: if now is year Y, it offers Y-10 to Y+10, which is
     * 21 rows.
     */
    private static final int YEARS_BACK = 10;

    public interface DateChooseInterface {
        void getDateTime(String time, boolean longTimeChecked);
    }

    private final Dialog dialog;
    private final DateChooseInterface dateChooseInterface;
    private final TextView titleTv;
    private final WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
    private final NumberAdapter dayAdapter;
    private final int firstYear;

    public DateChooseWheelViewDialog(Context context, DateChooseInterface dateChooseInterface) {
        this.dateChooseInterface = dateChooseInterface;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_choose, null);
        titleTv = view.findViewById(R.id.date_choose_title);
        yearWheel = view.findViewById(R.id.date_choose_year);
        monthWheel = view.findViewById(R.id.date_choose_month);
        dayWheel = view.findViewById(R.id.date_choose_day);
        hourWheel = view.findViewById(R.id.date_choose_hour);
        minuteWheel = view.findViewById(R.id.date_choose_minute);
        view.findViewById(R.id.date_choose_cancel).setOnClickListener(this);
        view.findViewById(R.id.date_choose_confirm).setOnClickListener(this);

        Calendar now = Calendar.getInstance();
        firstYear = now.get(Calendar.YEAR) - YEARS_BACK;
        yearWheel.setViewAdapter(new NumberAdapter(context, firstYear, YEARS_BACK * 2 + 1));
        monthWheel.setViewAdapter(new NumberAdapter(context, 1, 12));
        // The day count starts at the length of the current month, for example 30 for a 30-day
        // month; monthChanged keeps it in step after that.
        dayAdapter = new NumberAdapter(context, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayWheel.setViewAdapter(dayAdapter);
        hourWheel.setViewAdapter(new NumberAdapter(context, 0, 24));
        minuteWheel.setViewAdapter(new NumberAdapter(context, 0, 60));
        // Index YEARS_BACK is the current year, because row 0 is firstYear.
        yearWheel.setCurrentItem(YEARS_BACK);
        // Calendar.MONTH counts from zero, so it is the month wheel's index as it stands.
        // DAY_OF_MONTH counts from one, hence the -1 on the next line.
        monthWheel.setCurrentItem(now.get(Calendar.MONTH));
        dayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        hourWheel.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setCurrentItem(now.get(Calendar.MINUTE));

        // Recounts the days for the selected year and month. setCount notifies the day wheel,
        // which clamps its index, so moving from the 31st of a month to February leaves day 28 or
        // 29.
        OnWheelChangedListener monthChanged = (wheel, oldValue, newValue) -> {
            Calendar c = Calendar.getInstance();
            // clear() drops the time fields, and day 1 exists in every month, so the next set
            // never rolls over into the following month.
            c.clear();
            c.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
            dayAdapter.setCount(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        yearWheel.addChangingListener(monthChanged);
        monthWheel.addChangingListener(monthChanged);
        // A tap makes the tapped row current; WheelView only reports rows that lie inside its
        // adapter.
        OnWheelClickedListener select = WheelView::setCurrentItem;
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel}) {
            wheel.addClickingListener(select);
        }

        dialog = new Dialog(context);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setDateDialogTitle(String title) {
        titleTv.setText(title);
    }

    public void showDateChooseDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date_choose_confirm) {
            // Indexes map back to values: the year is counted from firstYear, month and day get
            // +1, and hour and minute stay as they are. For example, indexes 10, 2, 4, 9, 5 give
            // year firstYear+10 followed by -03-05 09:05. Locale.US keeps the digits ASCII.
            dateChooseInterface.getDateTime(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d",
                    firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem() + 1,
                    dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem(), minuteWheel.getCurrentItem()), false);
        }
        // This runs for both buttons, so cancel closes the dialog without calling the interface.
        dialog.dismiss();
    }

    /** count numbers from first, two digits at least, as centred text rows. */
    private static class NumberAdapter implements WheelViewAdapter {
        /**
         * The observers are the wheels that were given this adapter; notifyChanged makes them
         * clamp and redraw.
         */
        private final DataSetObservable observable = new DataSetObservable();
        private final Context context;
        private final int first;
        private int count;

        NumberAdapter(Context context, int first, int count) {
            this.context = context;
            this.first = first;
            this.count = count;
        }

        void setCount(int count) {
            // Skips the notice when the month length is unchanged, which spares the wheel a
            // rebuild.
            if (this.count == count) return;
            this.count = count;
            observable.notifyChanged();
        }

        @Override public int getItemsCount() {
            return count;
        }

        @Override public View getItem(int index, View convertView, ViewGroup parent) {
            TextView tv = (TextView) getEmptyItem(convertView, parent);
            // %02d pads to at least two digits: 5 shows as 05, and 1234 stays as it is.
            tv.setText(String.format(Locale.US, "%02d", first + index));
            return tv;
        }

        @Override public View getEmptyItem(View convertView, ViewGroup parent) {
            // Reuses the wheel's old row when it is a TextView; getItem relies on this method
            // returning a TextView.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            // Clears any text left on a reused row, so the padding rows past either end show
            // blank.
            tv.setText("");
            return tv;
        }

        @Override public void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        @Override public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }
    }
}
