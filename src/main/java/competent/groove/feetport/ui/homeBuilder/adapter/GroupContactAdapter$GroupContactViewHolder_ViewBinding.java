/*
 * Wires the five views of a GroupContactAdapter row holder by looking each one up by id in the row
 * view and casting it to the field's type. The quoted strings only name the field in the error
 * raised when a required view is missing or of another type.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class GroupContactAdapter$GroupContactViewHolder_ViewBinding implements Unbinder {
    public GroupContactAdapter$GroupContactViewHolder_ViewBinding(GroupContactAdapter.GroupContactViewHolder target, View source) {
        target.lnrBg = Utils.findRequiredViewAsType(source, R.id.lnrBg, "field 'lnrBg'", LinearLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardHomeBuilderCustomer, "field 'cardView'", CardView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", MaterialIconView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.btnShowAll = Utils.findRequiredViewAsType(source, R.id.btnShowAll, "field 'btnShowAll'", Button.class);
    }

    /**
     * Releases nothing; the holder's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
