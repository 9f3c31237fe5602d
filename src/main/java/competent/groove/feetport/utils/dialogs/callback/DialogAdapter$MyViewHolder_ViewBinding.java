/*
 * Fills the holder's text1 field by looking up the required TextView with id text1 in the row
 * view. ButterKnife throws if it is missing or of another type. unbind does nothing, so the field
 * is never cleared.
 */
package competent.groove.feetport.utils.dialogs.callback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class DialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public DialogAdapter$MyViewHolder_ViewBinding(DialogAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.text1 = Utils.findRequiredViewAsType(view, R.id.text1, "field 'text1'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
