package competent.groove.feetport.ui.calender.decorators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.b;
import com.prolificinteractive.materialcalendarview.j_2;
import com.prolificinteractive.materialcalendarview.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows the given days in black text over a highlight drawable.
 */
public class DayDecorator implements j_2 {

    private final List<b> markedDates;
    private Drawable highlightDrawable;

    public DayDecorator(int drawable, Context context, int backgroundDrawableId, Collection<b> markedDates){
        this.highlightDrawable = androidx.core.content.a.f(context, backgroundDrawableId);
        // Copied so that later changes to the caller's collection do not change which days are
        // decorated.
        this.markedDates = new ArrayList<>(markedDates);
    }

    @Override
    public boolean b(b day) {
        t.a.a.d("Calendar day "+day);
        t.a.a.d("dates "+markedDates);
        t.a.a.d("shouldDecorate "+markedDates.contains(day));
        // A day is decorated only if it equals one of the marked entries under that type's equals.
        return markedDates.contains(day);
    }

    @Override
    public void a(k_2 view) {
        view.a(new ForegroundColorSpan(Color.BLACK));
        view.i(highlightDrawable);
    }
}
