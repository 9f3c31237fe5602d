// Stand-in for HorizontalPicker (not served by any registry): a month-and-year title over a
// horizontal row of days (from `offset` days before today, `days` days long) and an optional
// "Today" button; picking a day, by tap or setDate, marks it and tells the DatePickerListener.
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class HorizontalPicker extends LinearLayout {
    private DatePickerListener listener;
    private int days = 120;
    private int offset = 7;
    private int dateSelectedColor = Color.DKGRAY;
    private int dateSelectedTextColor = Color.WHITE;
    private int dayOfWeekTextColor = Color.GRAY;
    private int monthAndYearTextColor = Color.DKGRAY;
    private int todayButtonTextColor = Color.DKGRAY;
    private int todayDateBackgroundColor = Color.TRANSPARENT;
    private int todayDateTextColor = Color.DKGRAY;
    private int unselectedDayTextColor = Color.DKGRAY;
    private boolean showTodayButton = true;
    private final TextView monthAndYear;
    private final TextView today;
    private final RecyclerView list;
    private DateTime first = new DateTime().withTimeAtStartOfDay();
    private int selected = -1;

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        monthAndYear = new TextView(context);
        today = new TextView(context);
        today.setText("Today");
        today.setOnClickListener(v -> setDate(new DateTime()));
        header.addView(monthAndYear, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(today);
        addView(header);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    public HorizontalPicker setDays(int days) {
        this.days = days;
        return this;
    }

    public HorizontalPicker setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public HorizontalPicker setDateSelectedColor(int color) {
        dateSelectedColor = color;
        return this;
    }

    public HorizontalPicker setDateSelectedTextColor(int color) {
        dateSelectedTextColor = color;
        return this;
    }

    public HorizontalPicker setDayOfWeekTextColor(int color) {
        dayOfWeekTextColor = color;
        return this;
    }

    public HorizontalPicker setMonthAndYearTextColor(int color) {
        monthAndYearTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayButtonTextColor(int color) {
        todayButtonTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateBackgroundColor(int color) {
        todayDateBackgroundColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateTextColor(int color) {
        todayDateTextColor = color;
        return this;
    }

    public HorizontalPicker setUnselectedDayTextColor(int color) {
        unselectedDayTextColor = color;
        return this;
    }

    public HorizontalPicker showTodayButton(boolean show) {
        showTodayButton = show;
        return this;
    }

    /** Builds the day row from the settings given so far. */
    public void init() {
        first = new DateTime().withTimeAtStartOfDay().minusDays(offset);
        monthAndYear.setTextColor(monthAndYearTextColor);
        today.setTextColor(todayButtonTextColor);
        today.setVisibility(showTodayButton ? VISIBLE : GONE);
        list.setAdapter(new DaysAdapter());
    }

    /** Selects the day of the given date, if it is in the row, and tells the listener. */
    public void setDate(DateTime date) {
        int position = Days.daysBetween(first, date.withTimeAtStartOfDay()).getDays();
        if (position < 0 || position >= days) return;
        int old = selected;
        selected = position;
        monthAndYear.setText(date.toString("MMMM YYYY"));
        if (list.getAdapter() != null) {
            if (old >= 0) list.getAdapter().notifyItemChanged(old);
            list.getAdapter().notifyItemChanged(position);
        }
        list.scrollToPosition(position);
        if (listener != null) listener.onDateSelected(date);
    }

    private class DaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad / 2, pad, pad / 2);
            for (int i = 0; i < 2; i++) {
                TextView t = new TextView(parent.getContext());
                t.setGravity(Gravity.CENTER);
                cell.addView(t);
            }
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinearLayout cell = (LinearLayout) holder.itemView;
            DateTime day = first.plusDays(position);
            TextView weekDay = (TextView) cell.getChildAt(0);
            TextView number = (TextView) cell.getChildAt(1);
            weekDay.setText(day.toString("EEE"));
            weekDay.setTextColor(dayOfWeekTextColor);
            number.setText(String.valueOf(day.getDayOfMonth()));
            boolean isToday = position == offset;
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            if (position == selected) {
                mark.setColor(dateSelectedColor);
                number.setTextColor(dateSelectedTextColor);
            } else {
                mark.setColor(isToday ? todayDateBackgroundColor : Color.TRANSPARENT);
                number.setTextColor(isToday ? todayDateTextColor : unselectedDayTextColor);
            }
            number.setBackground(mark);
            cell.setOnClickListener(v -> setDate(first.plusDays(holder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return Math.max(0, days);
        }
    }
}
