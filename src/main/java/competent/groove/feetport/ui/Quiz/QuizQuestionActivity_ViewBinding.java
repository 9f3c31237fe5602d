/*
 * Finds the question screen's views by id, assigns them to the activity's fields, and routes both
 * button clicks to the activity's single onClick. unbind does nothing.
 */
package competent.groove.feetport.ui.Quiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class QuizQuestionActivity_ViewBinding implements Unbinder {
    public QuizQuestionActivity_ViewBinding(final QuizQuestionActivity activity, View view) {
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.text_question = Utils.findRequiredViewAsType(view, R.id.text_question, "field 'text_question'", TextView.class);
        activity.layout_options_wrapper = Utils.findRequiredViewAsType(view, R.id.layout_options_wrapper, "field 'layout_options_wrapper'", LinearLayout.class);
        // The skip button is stored as a field and also gets a click listener. A lookup that finds
        // no view fails with an error naming both.
        View view1 = Utils.findRequiredView(view, R.id.btn_skip, "field 'btn_skip' and method 'onClick'");
        activity.btn_skip = Utils.castView(view1, R.id.btn_skip, "field 'btn_skip'", Button.class);
        // The debouncing listener filters quick repeat clicks before calling the activity.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // The next button shares the same onClick, so the activity must tell the buttons apart by
        // the view it receives.
        View view2 = Utils.findRequiredView(view, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        activity.btn_next = Utils.castView(view2, R.id.btn_next, "field 'btn_next'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // Bound after the buttons, and fails in the same way if the id is missing or the type
        // differs.
        activity.textview_counts = Utils.findRequiredViewAsType(view, R.id.textview_counts, "field 'textview_counts'", TextView.class);
        activity.loading_wrapper = Utils.findRequiredViewAsType(view, R.id.loading_wrapper, "field 'loading_wrapper'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
