/*
 * Fills the ten view fields of a PendingQuizAdapter quiz row holder by looking each id up in the
 * row view that onCreateItemViewHolder inflates; ButterKnife.bind in ItemViewHolder's constructor
 * reaches this class by its name.
 */
package competent.groove.feetport.ui.Quiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class PendingQuizAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Each required lookup throws with the quoted field name if the id is missing or the view is
     * not of the given class, so each of these ids must exist in quiz_pending_row_layout.
     */
    public PendingQuizAdapter$ItemViewHolder_ViewBinding(PendingQuizAdapter.ItemViewHolder itemViewHolder, View view) {
        itemViewHolder.text_quiz_name = Utils.findRequiredViewAsType(view, R.id.text_quiz_name, "field 'text_quiz_name'", TextView.class);
        itemViewHolder.text_quiz_date = Utils.findRequiredViewAsType(view, R.id.text_quiz_date, "field 'text_quiz_date'", TextView.class);
        itemViewHolder.text_quiz_status = Utils.findRequiredViewAsType(view, R.id.text_quiz_status, "field 'text_quiz_status'", TextView.class);
        itemViewHolder.text_participants = Utils.findRequiredViewAsType(view, R.id.text_participants, "field 'text_participants'", TextView.class);
        itemViewHolder.layout_wrapper = Utils.findRequiredViewAsType(view, R.id.layout_wrapper, "field 'layout_wrapper'", LinearLayout.class);
        itemViewHolder.layout_progressbar_wrapper = Utils.findRequiredViewAsType(view, R.id.layout_progressbar_wrapper, "field 'layout_progressbar_wrapper'", LinearLayout.class);
        itemViewHolder.progressbar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        itemViewHolder.ic_pdf = Utils.findRequiredViewAsType(view, R.id.ic_pdf, "field 'ic_pdf'", MaterialIconView.class);
        itemViewHolder.ic_link = Utils.findRequiredViewAsType(view, R.id.ic_link, "field 'ic_link'", MaterialIconView.class);
        itemViewHolder.ic_video = Utils.findRequiredViewAsType(view, R.id.ic_video, "field 'ic_video'", MaterialIconView.class);
    }

    /**
     * unbind clears nothing, so the holder keeps its view references afterwards.
     */
    @Override
    public void unbind() {
    }
}
