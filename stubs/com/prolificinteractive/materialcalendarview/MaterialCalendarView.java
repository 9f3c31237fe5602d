/*
 * Stand-in for the MaterialCalendarView library (not served by any registry): a month grid with
 * previous/next buttons. A tap selects or deselects a day; in range mode a second tap on another
 * day selects every day between the two. Decorators add text spans and backgrounds to the days
 * they choose.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    public static final int SELECTION_MODE_SINGLE = 1;
    /**
     * Only single and range modes are handled here: the library's SELECTION_MODE_NONE (0) and
     * SELECTION_MODE_MULTIPLE (2) constants are missing, and any other mode value falls through to
     * the single-day behavior in onDayTapped.
     */
    public static final int SELECTION_MODE_RANGE = 3;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selected = new ArrayList<>();
    private final TextView title;
    private final LinearLayout grid;
    private final Calendar month = Calendar.getInstance();
    private final int accentColor;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accentColor = a.getColor(0, Color.rgb(0x3F, 0x51, 0xB5));
        a.recycle();
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("\u2039");
        previous.setOnClickListener(v -> showMonth(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText("\u203A");
        next.setOnClickListener(v -> showMonth(1));
        top.addView(previous, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        top.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        top.addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int first = month.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[(first - 1 + i) % 7 + 1]);
            weekdays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        clearSelection();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    private void clearSelection() {
        selected.clear();
        render();
    }

    private void showMonth(int delta) {
        month.add(Calendar.MONTH, delta);
        render();
    }

    private void onDayTapped(CalendarDay day) {
        boolean wasSelected = selected.contains(day);
        if (selectionMode == SELECTION_MODE_RANGE && selected.size() == 1 && !wasSelected) {
            CalendarDay start = selected.get(0).isBefore(day) ? selected.get(0) : day;
            CalendarDay end = start == day ? selected.get(0) : day;
            selected.clear();
            Calendar walk = start.toCalendar();
            for (CalendarDay d = start; !end.isBefore(d); d = CalendarDay.from(walk)) {
                selected.add(d);
                walk.add(Calendar.DAY_OF_MONTH, 1);
            }
            render();
            if (rangeListener != null) {
                rangeListener.onRangeSelected(this, new ArrayList<>(selected));
            }
            return;
        }
        // Tapping the already selected day clears it and reports false in this stub, while the
        // library's single mode keeps the tapped day selected and reports true.
        selected.clear();
        if (!wasSelected) {
            selected.add(day);
        }
        render();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, !wasSelected);
        }
    }

    private void render() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        grid.removeAllViews();
        Calendar cell = (Calendar) month.clone();
        int lead = (cell.get(Calendar.DAY_OF_WEEK) - cell.getFirstDayOfWeek() + 7) % 7;
        cell.add(Calendar.DAY_OF_MONTH, -lead);
        // Six weeks are always drawn, with the neighbouring months' days dimmed but tappable; the
        // library hides other-month days unless told to show them, and it also changes month by
        // swiping, not only by the arrows.
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                row.addView(dayView(CalendarDay.from(cell), cell.get(Calendar.MONTH) == month.get(Calendar.MONTH)),
                        new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                cell.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View dayView(final CalendarDay day, boolean inMonth) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        int pad = Math.round(10 * getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        Drawable background = null;
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                DayViewFacade facade = new DayViewFacade();
                decorator.decorate(facade);
                for (Object span : facade.spans) {
                    text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (facade.backgroundDrawable != null) {
                    Drawable.ConstantState state = facade.backgroundDrawable.getConstantState();
                    background = state != null ? state.newDrawable().mutate() : facade.backgroundDrawable;
                }
            }
        }
        if (selected.contains(day)) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(accentColor);
            background = circle;
            view.setTextColor(Color.WHITE);
        } else if (!inMonth) {
            view.setAlpha(0.4f);
        }
        view.setText(text);
        view.setBackground(background);
        view.setOnClickListener(v -> onDayTapped(day));
        return view;
    }
}
