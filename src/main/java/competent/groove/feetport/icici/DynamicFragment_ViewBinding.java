/*
 * Looks up the header card, header text and parent layout in the given root view and stores them
 * in the fragment's fields. Utils.findRequiredViewAsType fails when a view is missing or has the
 * wrong type, so the layout must contain all three ids.
 */
package competent.groove.feetport.icici;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class DynamicFragment_ViewBinding implements Unbinder {

    public DynamicFragment_ViewBinding(final DynamicFragment activity, View source) {
        activity.headerCv = Utils.findRequiredViewAsType(source, R.id.headerCv, "field 'headerCv'", CardView.class);
        activity.headerTv = Utils.findRequiredViewAsType(source, R.id.headerTv, "field 'headerTv'", TextView.class);
        activity.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
