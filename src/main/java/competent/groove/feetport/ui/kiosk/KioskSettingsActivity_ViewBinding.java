/*
 * ButterKnife binding that looks up the toolbar and recycler view by id in the source view and
 * stores them on KioskSettingsActivity. Both are required, so a layout missing either id fails
 * when bind runs, with a message that names the field.
 */
package competent.groove.feetport.ui.kiosk;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class KioskSettingsActivity_ViewBinding implements Unbinder {
  public KioskSettingsActivity_ViewBinding(KioskSettingsActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
