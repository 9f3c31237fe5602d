// Stand-in for ScrollDatePicker's DayScrollDatePicker (not served by any registry): a horizontal
// row of the days from its start date to its end date (each given as day, month, year; the
// calendar is lenient, so out-of-range parts roll over); a tap marks a day as the selected date.
package com.harrywhewell.scrolldatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DayScrollDatePicker extends RecyclerView {
    private Calendar start;
    private Calendar end;
    private int selected = -1;

    public DayScrollDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        start = today();
        end = today();
        end.add(Calendar.DAY_OF_MONTH, 30);
        setAdapter(new DaysAdapter());
    }

    private static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Calendar date(int day, int month, int year) {
        Calendar c = today();
        c.set(year, month - 1, day);
        return c;
    }

    public void setStartDate(int day, int month, int year) {
        start = date(day, month, year);
        selected = -1;
        getAdapter().notifyDataSetChanged();
    }

    public void setEndDate(int day, int month, int year) {
        end = date(day, month, year);
        getAdapter().notifyDataSetChanged();
    }

    /** The day last tapped, or null. */
    public Date getSelectedDate() {
        return selected < 0 ? null : dayAt(selected).getTime();
    }

    private Calendar dayAt(int position) {
        Calendar c = (Calendar) start.clone();
        c.add(Calendar.DAY_OF_MONTH, position);
        return c;
    }

    private class DaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SimpleDateFormat format = new SimpleDateFormat("EEE\nd\nMMM", Locale.getDefault());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView t = new TextView(parent.getContext());
            t.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            t.setPadding(pad, pad / 2, pad, pad / 2);
            return new RecyclerView.ViewHolder(t) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView t = (TextView) holder.itemView;
            t.setText(format.format(dayAt(position).getTime()));
            t.setBackgroundColor(position == selected ? Color.LTGRAY : Color.TRANSPARENT);
            t.setOnClickListener(v -> {
                int old = selected;
                selected = holder.getAdapterPosition();
                if (old >= 0) notifyItemChanged(old);
                notifyItemChanged(selected);
            });
        }

        @Override
        public int getItemCount() {
            long days = TimeUnit.MILLISECONDS.toDays(end.getTimeInMillis() - start.getTimeInMillis()) + 1;
            return (int) Math.max(0, Math.min(days, Integer.MAX_VALUE));
        }
    }
}
