/*
 * Assigns each of the eight view fields of the reminder item holder from its layout id, with each
 * lookup typed to that field's class.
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

public class ReminderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Every lookup is required and typed, so a missing id or a view of another class throws here.
     * description is read from text_description, and the message names the Java field rather than
     * the id.
     */
    public ReminderAdapter$ItemViewHolder_ViewBinding(ReminderAdapter$ItemViewHolder itemViewHolder, View view) {
        itemViewHolder.ic_action = Utils.findRequiredViewAsType(view, R.id.ic_action, "field 'ic_action'", MaterialIconView.class);
        itemViewHolder.edit_btn = Utils.findRequiredViewAsType(view, R.id.edit_btn, "field 'edit_btn'", Button.class);
        itemViewHolder.delete_btn = Utils.findRequiredViewAsType(view, R.id.delete_btn, "field 'delete_btn'", Button.class);
        itemViewHolder.description = Utils.findRequiredViewAsType(view, R.id.text_description, "field 'description'", TextView.class);
        itemViewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        itemViewHolder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        itemViewHolder.text2 = Utils.findRequiredViewAsType(view, R.id.text2, "field 'text2'", TextView.class);
        itemViewHolder.cardview1 = Utils.findRequiredViewAsType(view, R.id.cardview1, "field 'cardview1'", CardView.class);
    }

    /**
     * Nothing is released here; the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
