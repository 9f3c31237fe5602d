/*
 * Assigns a card row holder's left and right column layouts, title text and nested RecyclerView
 * from the row view by id.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class HomeBuilderCardViewAdapter$HomeBuilderCardViewHolder_ViewBinding implements Unbinder {
    /**
     * Lookups run in field order. The first missing or mistyped view throws an error naming that
     * field, and the fields after it are left unset.
     */
    public HomeBuilderCardViewAdapter$HomeBuilderCardViewHolder_ViewBinding(HomeBuilderCardViewAdapter.HomeBuilderCardViewHolder target, View source) {
        target.leftChild = Utils.findRequiredViewAsType(source, R.id.leftChild, "field 'leftChild'", LinearLayout.class);
        target.rightChild = Utils.findRequiredViewAsType(source, R.id.rightChild, "field 'rightChild'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rcyCardChild = Utils.findRequiredViewAsType(source, R.id.rcyCardChild, "field 'rcyCardChild'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
