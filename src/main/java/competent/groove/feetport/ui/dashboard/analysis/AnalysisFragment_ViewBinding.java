/*
 * Connects an AnalysisFragment's nine view fields to views in its inflated layout and clears them
 * later. The constructor looks up each id under the given root and checks the view's type,
 * throwing if a view is missing or has the wrong type. unbind sets the same nine fields back to
 * null, and after that any code that touches them gets a NullPointerException.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import competent.groove.feetport.R;
import butterknife.internal.Utils;

public class AnalysisFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind clears the fields of the same fragment the constructor filled.
     */
    private AnalysisFragment target;

    public AnalysisFragment_ViewBinding(AnalysisFragment analysisFragment, View view) {
        this.target = analysisFragment;
        // The quoted field name appears in the exception message if the view is missing or has the
        // wrong type.
        analysisFragment.lnr_empty_wrapper = Utils.findRequiredViewAsType(view, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
        analysisFragment.ic_empty_image = Utils.findRequiredViewAsType(view, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
        analysisFragment.text_empty_title = Utils.findRequiredViewAsType(view, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
        analysisFragment.text_empty_subtitle = Utils.findRequiredViewAsType(view, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
        analysisFragment.listView = Utils.findRequiredViewAsType(view, R.id.listView1, "field 'listView'", ListView.class);
        analysisFragment.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", Spinner.class);
        analysisFragment.graphs_text = Utils.findRequiredViewAsType(view, R.id.graphs_text, "field 'graphs_text'", TextView.class);
        analysisFragment.activity_wise_card = Utils.findRequiredViewAsType(view, R.id.activity_wise_card, "field 'activity_wise_card'", CardView.class);
        analysisFragment.activity_wise_task_layout = Utils.findRequiredViewAsType(view, R.id.activity_wise_task_layout, "field 'activity_wise_task_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // There is no guard against a second call; unbinding again just writes the nulls again.
        AnalysisFragment target = this.target;
        target.lnr_empty_wrapper = null;
        target.ic_empty_image = null;
        target.text_empty_title = null;
        target.text_empty_subtitle = null;
        target.listView = null;
        target.spinner = null;
        target.graphs_text = null;
        target.activity_wise_card = null;
        target.activity_wise_task_layout = null;
    }
}
