/*
 * Binds DashBoardActivity's view fields by looking up each id in a given root view and casting it
 * to the field's type. All lookups happen in the constructor, so creating the binding is what
 * populates the fields. Any missing or mismatched view stops the binding with an exception.
 */
package competent.groove.feetport.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class DashBoardActivity_ViewBinding implements Unbinder {
  public DashBoardActivity_ViewBinding(DashBoardActivity target, View source) {
    // Each quoted string names the field only for the error message raised when the id is missing
    // or of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    target.ic_icon1 = Utils.findRequiredViewAsType(source, R.id.ic_icon1, "field 'ic_icon1'", MaterialIconView.class);
    // Field names don't always match ids: bottomNavigationBar comes from R.id.bottom_navigation
    // here and drawerLayout from R.id.drawer below.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    // Uses the untyped lookup, so slidingll receives the view as a plain View with no cast.
    target.slidingll = Utils.findRequiredView(source, R.id.slidingll, "field 'slidingll'");
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.pulsatorLayout = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'pulsatorLayout'", PulsatorLayout.class);
    // text_downloading_title is bound to R.id.text_content, so renaming either the field or the
    // layout id must keep this pairing.
    target.text_downloading_title = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_downloading_title'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_fp_setup_title = Utils.findRequiredViewAsType(source, R.id.text_fp_setup_title, "field 'text_fp_setup_title'", TextView.class);
    target.lnr_sliding_header = Utils.findRequiredViewAsType(source, R.id.lnr_sliding_header, "field 'lnr_sliding_header'", LinearLayout.class);
    // rel_app_setup is the RelativeLayout whose id is sliding_fp_layout.
    target.rel_app_setup = Utils.findRequiredViewAsType(source, R.id.sliding_fp_layout, "field 'rel_app_setup'", RelativeLayout.class);
    target.ic_support = Utils.findRequiredViewAsType(source, R.id.ic_support, "field 'ic_support'", MaterialIconView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.img_sync_logo = Utils.findRequiredViewAsType(source, R.id.img_sync_logo, "field 'img_sync_logo'", ImageView.class);
    target.imgSyncAppLogo = Utils.findRequiredViewAsType(source, R.id.imgSyncAppLogo, "field 'imgSyncAppLogo'", ImageView.class);
    target.lnr_content_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_content_wrapper, "field 'lnr_content_wrapper'", LinearLayout.class);
  }

  /**
   * unbind does nothing; the fields keep their view references after it is called.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
