/*
 * Connects a ScheduledFragment to five views in its inflated layout and later detaches them. The
 * constructor looks up each view by id inside the source view and stores it on the fragment.
 * unbind clears the same five fields.
 */
package competent.groove.feetport.ui.tasklist.scheduled;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class ScheduledFragment_ViewBinding implements Unbinder {
    private ScheduledFragment target;

    public ScheduledFragment_ViewBinding(ScheduledFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the quoted field description goes into that error message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
        target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
        target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
        target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the view fields are cleared; this binding keeps its own reference to target.
        ScheduledFragment target = this.target;
        target.recyclerview = null;
        target.lnr_empty_wrapper = null;
        target.ic_empty_image = null;
        target.text_empty_title = null;
        target.text_empty_subtitle = null;
    }
}
