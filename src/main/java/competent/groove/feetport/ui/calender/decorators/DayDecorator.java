/*
 * Calendar decorator that marks a fixed set of days. shouldDecorate answers whether a day is in a
 * list copied once in the constructor. decorate gives each matching day black text over a
 * background drawable, also loaded once in the constructor.
 */
package competent.groove.feetport.ui.calender.decorators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.core.content.ContextCompat;
import timber.log.Timber;

/**
 * Shows the given days in black text over a highlight drawable.
 */
public class DayDecorator implements DayViewDecorator {

    private final List<CalendarDay> markedDates;
    private Drawable highlightDrawable;

    public DayDecorator(int drawable, Context context, int backgroundDrawableId, Collection<CalendarDay> markedDates){
        this.highlightDrawable = ContextCompat.getDrawable(context, backgroundDrawableId);
        // Copies the given collection, so later changes to the caller's collection do not change
        // which days are marked.
        this.markedDates = new ArrayList<>(markedDates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Timber.d("Calendar day "+day);
        Timber.d("dates "+markedDates);
        Timber.d("shouldDecorate "+markedDates.contains(day));
        // Matching relies on CalendarDay equality, so a day is marked only when an equal
        // CalendarDay is in the list; each call also logs the day, the list and the result.
        return markedDates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.BLACK));
        view.setBackgroundDrawable(highlightDrawable);
    }
}
