/*
 * Binds each of IntroSetUp's seven view fields to a view in the inflated layout, looking each one
 * up by id and checking its type, and clears them all on unbind. The target reference is dropped
 * first, so a second unbind fails instead of silently clearing again.
 */
package competent.groove.feetport.ui.intro_permissions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

@SuppressWarnings("WeakerAccess")
public class IntroSetUp_ViewBinding implements Unbinder {
  private IntroSetUp target;
  public IntroSetUp_ViewBinding(IntroSetUp target, View source) {
    this.target = target;

    // Binding Layout Views
    target.lnr_sliding_header = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lnr_sliding_header, "field 'lnr_sliding_header'",
        LinearLayout.class);
    // The field name and the id differ here, as they also do for text_downloading_title below.
    target.rel_app_setup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sliding_fp_layout, "field 'rel_app_setup'",
        RelativeLayout.class);
    target.thank_you_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.thank_you_layout, "field 'thank_you_layout'",
        RelativeLayout.class);
    target.content_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'",
        LinearLayout.class);
    target.text_downloading_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_downloading_title'",
        TextView.class);
    target.ic_icon1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ic_icon1, "field 'ic_icon1'",
            MaterialIconView.class);
    target.pulsatorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'pulsatorLayout'",
            PulsatorLayout.class);

  }

  /**
   * Clears the bound fields so they no longer keep their view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntroSetUp target = this.target;
    // A second call throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null again, so code that touches them must handle
    // that case.
    target.lnr_sliding_header = null;
    target.rel_app_setup = null;
    target.thank_you_layout = null;
    target.content_layout = null;
    target.text_downloading_title = null;
    target.ic_icon1 = null;
    target.pulsatorLayout = null;
  }
}
