/*
 * Fills the @BindView fields of a LearningDocsAdapter row holder with views looked up by id in the
 * row view; ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package competent.groove.feetport.ui.Quiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class LearningDocsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Each required lookup throws if the id is absent or the view found is not of the requested
     * class, and the quoted field name goes into that error.
     */
    public LearningDocsAdapter$MyViewHolder_ViewBinding(LearningDocsAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.ic_icon = Utils.findRequiredViewAsType(view, R.id.ic_icon, "field 'ic_icon'", MaterialIconView.class);
        myViewHolder.text_title = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'text_title'", TextView.class);
        myViewHolder.text_description = Utils.findRequiredViewAsType(view, R.id.text_description, "field 'text_description'", TextView.class);
        myViewHolder.text_time = Utils.findRequiredViewAsType(view, R.id.text_time, "field 'text_time'", TextView.class);
        myViewHolder.wrapper_layout = Utils.findRequiredViewAsType(view, R.id.wrapper_layout, "field 'wrapper_layout'", LinearLayout.class);
        myViewHolder.ic_icon1 = Utils.findRequiredViewAsType(view, R.id.ic_icon1, "field 'ic_icon1'", MaterialIconView.class);
    }

    /**
     * unbind clears nothing, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
