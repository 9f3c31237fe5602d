// Stand-in for HorizontalCalendar (not served by any registry): shows the days of a date range in
// its HorizontalCalendarView, a set number of days across the screen, starting with today
// selected; a tap selects a day and tells the HorizontalCalendarListener.
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shows the days from start to end as fixed-width cells in a horizontal RecyclerView, beginning
 * with today (clamped into the range) selected and scrolled to the middle once the view is laid
 * out. A tap or selectDate moves the selection, redraws the old and new cells and tells the
 * listener. Positions count whole days from start, with both dates set to noon, so a clock change
 * between them does not shift a day.
 */
public class HorizontalCalendar {
    private final HorizontalCalendarView calendarView;
    private final Calendar start;
    private final Calendar end;
    private final int numberOfDatesOnScreen;
    private int selected;
    private HorizontalCalendarListener listener;

    private HorizontalCalendar(Builder builder) {
        calendarView = builder.activity.findViewById(builder.viewId);
        start = dayOf(builder.start);
        end = dayOf(builder.end);
        numberOfDatesOnScreen = Math.max(1, builder.datesOnScreen);
        selected = positionOf(Calendar.getInstance());
        calendarView.setAdapter(new DaysAdapter());
        calendarView.post(() -> centre(selected));
    }

    private static Calendar dayOf(Calendar c) {
        Calendar day = (Calendar) c.clone();
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private int count() {
        return (int) Math.max(0, TimeUnit.MILLISECONDS.toDays(end.getTimeInMillis() - start.getTimeInMillis()) + 1);
    }

    private int positionOf(Calendar date) {
        long days = TimeUnit.MILLISECONDS.toDays(dayOf(date).getTimeInMillis() - start.getTimeInMillis());
        return (int) Math.max(0, Math.min(days, count() - 1));
    }

    public Calendar getDateAt(int position) {
        Calendar day = (Calendar) start.clone();
        day.add(Calendar.DAY_OF_MONTH, position);
        return day;
    }

    public Calendar getSelectedDate() {
        return getDateAt(selected);
    }

    public int getSelectedDatePosition() {
        return selected;
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        this.listener = listener;
        calendarView.clearOnScrollListeners();
        // In this stub scrolling only reports the movement to the listener and never changes the
        // selection, unlike the library, which selects the day that settles in the centre once
        // scrolling stops.
        calendarView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                listener.onCalendarScroll(calendarView, dx, dy);
            }
        });
    }

    /**
     * The immediate flag is ignored in this stub, which always jumps straight to the day; the
     * library smooth-scrolls to it when the flag is false.
     */
    public void selectDate(Calendar date, boolean immediate) {
        select(positionOf(date));
        centre(selected);
    }

    private void select(int position) {
        int old = selected;
        selected = position;
        RecyclerView.Adapter<?> adapter = calendarView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(old);
            adapter.notifyItemChanged(position);
        }
        if (listener != null) listener.onDateSelected(getDateAt(position), position);
    }

    private void centre(int position) {
        RecyclerView.LayoutManager lm = calendarView.getLayoutManager();
        if (lm instanceof androidx.recyclerview.widget.LinearLayoutManager) {
            int cell = calendarView.getWidth() / numberOfDatesOnScreen;
            ((androidx.recyclerview.widget.LinearLayoutManager) lm)
                    .scrollToPositionWithOffset(position, (calendarView.getWidth() - cell) / 2);
        }
    }

    private class DaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        private final SimpleDateFormat month = new SimpleDateFormat("MMM", Locale.getDefault());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            for (int i = 0; i < 3; i++) {
                TextView t = new TextView(parent.getContext());
                t.setGravity(Gravity.CENTER);
                t.setTextColor(Color.WHITE);
                cell.addView(t);
            }
            ((TextView) cell.getChildAt(1)).setTextSize(20);
            int width = Math.max(parent.getWidth(), parent.getResources().getDisplayMetrics().widthPixels) / numberOfDatesOnScreen;
            cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinearLayout cell = (LinearLayout) holder.itemView;
            Calendar day = getDateAt(position);
            ((TextView) cell.getChildAt(0)).setText(dayName.format(day.getTime()));
            ((TextView) cell.getChildAt(1)).setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            ((TextView) cell.getChildAt(2)).setText(month.format(day.getTime()));
            boolean isSelected = position == selected;
            ((TextView) cell.getChildAt(1)).setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            cell.setBackgroundColor(isSelected ? 0x33FFFFFF : Color.TRANSPARENT);
            cell.setOnClickListener(v -> select(holder.getAdapterPosition()));
            cell.setOnLongClickListener(v -> listener != null
                    && listener.onDateLongClicked(getDateAt(holder.getAdapterPosition()), holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return count();
        }
    }

    public static class Builder {
        private final Activity activity;
        private final int viewId;
        private Calendar start = Calendar.getInstance();
        private Calendar end = Calendar.getInstance();
        private int datesOnScreen = 5;

        public Builder(Activity activity, int rootViewId) {
            this.activity = activity;
            this.viewId = rootViewId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int numberOfItemsOnScreen) {
            datesOnScreen = numberOfItemsOnScreen;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}
