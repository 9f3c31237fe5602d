package competent.groove.feetport.ui.Quiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class PendingQuizAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public PendingQuizAdapter$ItemViewHolder_ViewBinding(PendingQuizAdapter.ItemViewHolder itemViewHolder, View view) {
        itemViewHolder.text_quiz_name = c.c(view, R.id.text_quiz_name, "field 'text_quiz_name'", TextView.class);
        itemViewHolder.text_quiz_date = c.c(view, R.id.text_quiz_date, "field 'text_quiz_date'", TextView.class);
        itemViewHolder.text_quiz_status = c.c(view, R.id.text_quiz_status, "field 'text_quiz_status'", TextView.class);
        itemViewHolder.text_participants = c.c(view, R.id.text_participants, "field 'text_participants'", TextView.class);
        itemViewHolder.layout_wrapper = c.c(view, R.id.layout_wrapper, "field 'layout_wrapper'", LinearLayout.class);
        itemViewHolder.layout_progressbar_wrapper = c.c(view, R.id.layout_progressbar_wrapper, "field 'layout_progressbar_wrapper'", LinearLayout.class);
        itemViewHolder.progressbar = c.c(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        itemViewHolder.ic_pdf = c.c(view, R.id.ic_pdf, "field 'ic_pdf'", MaterialIconView.class);
        itemViewHolder.ic_link = c.c(view, R.id.ic_link, "field 'ic_link'", MaterialIconView.class);
        itemViewHolder.ic_video = c.c(view, R.id.ic_video, "field 'ic_video'", MaterialIconView.class);
    }
}
