/*
 * Connects an ImageView's annotated fields to views found under a source view, and routes clicks
 * on the zoomable image to ImageView.onClick. Every lookup is a required one, so a layout missing
 * any of the seven ids fails at bind time instead of leaving a null field.
 */
package competent.groove.feetport.ui.camera;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.camera.zoom.ZoomImageView;

public class ImageView_ViewBinding implements Unbinder {
  public ImageView_ViewBinding(final ImageView target, View source) {
    View view;
    // The description names both the field and the click method, so a lookup error points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.ic_image_view, "field 'ic_image_view' and method 'onClick'");
    target.ic_image_view = Utils.castView(view, R.id.ic_image_view, "field 'ic_image_view'", ZoomImageView.class);
    // DebouncingOnClickListener filters out a rapid repeat click before forwarding to onClick, so
    // a fast double tap does not toggle full-screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType also checks the view's class, so an id bound to another view type
    // fails here.
    target.file_size = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'file_size'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", android.widget.ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  /**
   * Leaves the bound fields and the click listener in place.
   */
  @Override
  public void unbind() {
  }
}
