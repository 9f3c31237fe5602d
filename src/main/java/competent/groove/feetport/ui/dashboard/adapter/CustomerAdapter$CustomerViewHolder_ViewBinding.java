/*
 * Looks up the seven views of one customer list row by resource id and stores each in the matching
 * field of a CustomerViewHolder. Each lookup goes through findRequiredViewAsType, which throws if
 * the id is absent from the row or the view has another type, and names the field in the message.
 * ButterKnife.bind(this, view) in the holder's constructor finds this class by the holder's class
 * name.
 */
package competent.groove.feetport.ui.dashboard.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;
import butterknife.internal.Utils;

public class CustomerAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
    public CustomerAdapter$CustomerViewHolder_ViewBinding(CustomerAdapter.CustomerViewHolder customerViewHolder, View view) {
        customerViewHolder.lnrBg = Utils.findRequiredViewAsType(view, R.id.lnrBg, "field 'lnrBg'", LinearLayout.class);
        customerViewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.cardHomeBuilderCustomer, "field 'cardView'", CardView.class);
        customerViewHolder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", MaterialIconView.class);
        customerViewHolder.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        customerViewHolder.btnShowAll = Utils.findRequiredViewAsType(view, R.id.btnShowAll, "field 'btnShowAll'", Button.class);
        customerViewHolder.BottomLayout = Utils.findRequiredViewAsType(view, R.id.uBottomLayout, "field 'BottomLayout'", LinearLayout.class);
        customerViewHolder.CenterLayout = Utils.findRequiredViewAsType(view, R.id.uLinerCenter, "field 'CenterLayout'", LinearLayout.class);
    }

    /**
     * Clears nothing, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
