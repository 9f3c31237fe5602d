/*
 * Finds the heading, sub heading and row container views of one provider list row and stores them
 * in the holder's public fields. A missing id, or a view of the wrong type, fails during the
 * constructor rather than later at display time.
 */
package competent.groove.feetport.ui.dynamicform.activity.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class ProviderDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
   public ProviderDialogAdapter$MyViewHolder_ViewBinding(final ProviderDialogAdapter.MyViewHolder target, View source) {


      target.text_heading = Utils.findRequiredViewAsType(source, R.id.text_heading, "field 'text_heading'", TextView.class);
      target.text_sub_heading = Utils.findRequiredViewAsType(source, R.id.text_sub_heading, "field 'text_sub_heading'", TextView.class);
      target.lnr_layot = Utils.findRequiredViewAsType(source, R.id.lnr_layot, "field 'lnr_layot'", LinearLayout.class);
   }

   /**
    * Empty, so unbinding neither clears the holder's fields nor detaches anything.
    */
   @Override
   public void unbind() {

   }
}
