/*
 * Binds SearchViewActivity's view fields to the views found in the given root, using required
 * lookups that fail when an id is missing or has the wrong type. The icon and the two result
 * labels also get click listeners that forward to the activity's onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package competent.groove.feetport.ui.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class SearchViewActivity_ViewBinding implements Unbinder {

    public SearchViewActivity_ViewBinding(final SearchViewActivity target, View source) {
        target.searchView = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'searchView'", EditText.class);
        // The click targets are looked up as plain views first so that the same reference can both
        // be cast into the field and receive the listener. The local variable is then reused for
        // the two labels.
        View view = Utils.findRequiredView(source, R.id.ic_filter, "field 'ic_filter' and method 'onClick'");
        target.ic_filter = Utils.castView(view, R.id.ic_filter, "field 'ic_filter'", MaterialIconView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.card_states = Utils.findRequiredViewAsType(source, R.id.card_states, "field 'card_states'", CardView.class);
        target.card_timeline = Utils.findRequiredViewAsType(source, R.id.card_timeline, "field 'card_timeline'", CardView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.scheduled = Utils.findRequiredViewAsType(source, R.id.checkbox_scheduled, "field 'scheduled'", CheckBox.class);
        target.pending = Utils.findRequiredViewAsType(source, R.id.checkbox_pending, "field 'pending'", CheckBox.class);
        target.completed = Utils.findRequiredViewAsType(source, R.id.checkbox_completed, "field 'completed'", CheckBox.class);
        target.timeline_spinner = Utils.findRequiredViewAsType(source, R.id.timeline_spinner, "field 'timeline_spinner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.text_filter_results, "field 'text_filter_results' and method 'onClick'");
        target.text_filter_results = Utils.castView(view, R.id.text_filter_results, "field 'text_filter_results'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_search_results, "field 'text_search_results' and method 'onClick'");
        target.text_search_results = Utils.castView(view, R.id.text_search_results, "field 'text_search_results'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Unbinding does nothing, so the bound fields and click listeners stay in place after unbind
     * is called.
     */
    public void unbind() {
    }
}
