/*
 * ButterKnife binding for KioskActivity. The constructor looks up each view by id in source, casts
 * it to the field's type and stores it on the target. It also sends clicks on button_ok to
 * target.onClick. Every lookup is required, so a layout that lacks one of these ids fails at bind
 * time with a message that names the field.
 */
package competent.groove.feetport.ui.kiosk;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class KioskActivity_ViewBinding implements Unbinder {
  public KioskActivity_ViewBinding(final KioskActivity target, View source) {
    target.lnr_content_layout = Utils.findRequiredViewAsType(source, R.id.lnr_content_layout, "field 'lnr_content_layout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_sub_title = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'text_sub_title'", TextView.class);
    // The OK button is looked up once and used both as the field and as the click source, so the
    // error message names both.
    View view = Utils.findRequiredView(source, R.id.button_ok, "field 'button_ok' and method 'onClick'");
    target.button_ok = Utils.castView(view, R.id.button_ok, "field 'button_ok'", Button.class);
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so rapid taps on OK reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rel_bg_wrapper = Utils.findRequiredViewAsType(source, R.id.rel_bg_wrapper, "field 'rel_bg_wrapper'", RelativeLayout.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
