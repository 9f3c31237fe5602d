/*
 * Binds DashBoardStaticModulesActivity's toolbarStaticModule from R.id.toolbarStaticModule when
 * constructed. A missing or non-Toolbar view throws, and unbind leaves the field set.
 */
package competent.groove.feetport.ui.dashboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class DashBoardStaticModulesActivity_ViewBinding implements Unbinder {
  public DashBoardStaticModulesActivity_ViewBinding(DashBoardStaticModulesActivity target,
      View source) {
    target.toolbarStaticModule = Utils.findRequiredViewAsType(source, R.id.toolbarStaticModule, "field 'toolbarStaticModule'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
