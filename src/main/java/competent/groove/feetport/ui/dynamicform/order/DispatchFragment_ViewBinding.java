/*
 * Looks up the recycler view, total text and bottom layout in the inflated layout and assigns them
 * to DispatchFragment. findRequiredViewAsType throws if an id is missing or has another type.
 * unbind clears nothing.
 */
package competent.groove.feetport.ui.dynamicform.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class DispatchFragment_ViewBinding implements Unbinder {


        public DispatchFragment_ViewBinding(DispatchFragment target, View source) {

            target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
            target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
            target.rel_bottomLayout = Utils.findRequiredViewAsType(source, R.id.rel_bottomLayout, "field 'rel_bottomLayout'", RelativeLayout.class);

        }
    

        @Override
        public void unbind() {
        }
}
