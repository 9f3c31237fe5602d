/*
 * Fills each public view field of MeetingsAdapter$MyViewHolder by looking up its resource id in
 * the row view. The title field description comes from R.id.text_description, the same ids the
 * reminder row uses. Every lookup is required, so a missing view, or one of the wrong type, throws
 * while the binding is being constructed.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class MeetingsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MeetingsAdapter$MyViewHolder_ViewBinding(MeetingsAdapter$MyViewHolder myViewHolder, View view) {
        myViewHolder.ic_action = Utils.findRequiredViewAsType(view, R.id.ic_action, "field 'ic_action'", MaterialIconView.class);
        myViewHolder.edit_btn = Utils.findRequiredViewAsType(view, R.id.edit_btn, "field 'edit_btn'", Button.class);
        myViewHolder.delete_btn = Utils.findRequiredViewAsType(view, R.id.delete_btn, "field 'delete_btn'", Button.class);
        myViewHolder.description = Utils.findRequiredViewAsType(view, R.id.text_description, "field 'description'", TextView.class);
        myViewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        myViewHolder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        myViewHolder.text2 = Utils.findRequiredViewAsType(view, R.id.text2, "field 'text2'", TextView.class);
        myViewHolder.cardview1 = Utils.findRequiredViewAsType(view, R.id.cardview1, "field 'cardview1'", CardView.class);
    }

    /**
     * Releases nothing, so the holder's fields stay assigned.
     */
    @Override
    public void unbind() {
    }
}
