/*
 * Connects SelfieFragment's view fields to the views of an inflated layout. The constructor looks
 * up each view by resource id in the given source view, casts it to the field's type and stores it
 * on the fragment. The done button and the capture button also get click listeners that forward to
 * the fragment's onClick. unbind later clears every field the constructor set, so the fragment
 * keeps no view references once its view is gone.
 */
package competent.groove.feetport.ui.geoattendance.selfie;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Keeps the fragment so unbind can reach the same fields the constructor filled.
 */
public class SelfieFragment_ViewBinding implements Unbinder {
  private SelfieFragment target;

  public SelfieFragment_ViewBinding(SelfieFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and uses the quoted text to
    // name the field and method in the error; castView then throws if the view is not a
    // FloatingActionButton.
    View fabDoneView = Utils.findRequiredView(source, R.id.fab_done, "field 'fab_done' and method 'onClick'");
    target.fab_done = Utils.castView(fabDoneView, R.id.fab_done, "field 'fab_done'", FloatingActionButton.class);
    // The debouncing listener drops extra clicks until the current one is handled, so a quick
    // double tap reaches onClick once; onClick receives the clicked view so it can tell the two
    // buttons apart.
    fabDoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View captureView = Utils.findRequiredView(source, R.id.btn_capture, "field 'btn_capture' and method 'onClick'");
    target.btn_capture = Utils.castView(captureView, R.id.btn_capture, "field 'btn_capture'", Button.class);
    captureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are bound without listeners; each is required and must match the stated
    // class, or binding fails at this point.
    target.ic_face_detection = Utils.findRequiredViewAsType(source, R.id.ic_face_detection,
        "field 'ic_face_detection'", MaterialIconView.class);
    target.text_timestamp = Utils.findRequiredViewAsType(source, R.id.text_timestamp,
        "field 'text_timestamp'", TextView.class);
    target.text_userName = Utils.findRequiredViewAsType(source, R.id.text_userName,
        "field 'text_userName'", TextView.class);
    target.ic_image_view = Utils.findRequiredViewAsType(source, R.id.ic_image_view,
        "field 'ic_image_view'", ImageView.class);
    target.ic_view = Utils.findRequiredViewAsType(source, R.id.ic_view,
        "field 'ic_view'", MaterialIconView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg,
        "field 'img_bg'", RelativeLayout.class);
    target.selfie_card = Utils.findRequiredViewAsType(source, R.id.selfie_card,
        "field 'selfie_card'", CardView.class);
    target.selfie_not_required_card = Utils.findRequiredViewAsType(source, R.id.selfie_not_required_card,
        "field 'selfie_not_required_card'", CardView.class);
    target.text_attendance_userName = Utils.findRequiredViewAsType(source, R.id.text_attendance_userName,
        "field 'text_attendance_userName'", TextView.class);
    target.text_attendance_timestamp = Utils.findRequiredViewAsType(source, R.id.text_attendance_timestamp,
        "field 'text_attendance_timestamp'", TextView.class);
    target.text_face_recognition_message = Utils.findRequiredViewAsType(source, R.id.text_face_recognition_message,
        "field 'text_face_recognition_message'", TextView.class);
  }

  /**
   * Marked CallSuper, so any override must call this method to have these fields cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfieFragment target = this.target;

    // All thirteen fields bound in the constructor are set to null here; a field added to the
    // constructor needs a matching line here.
    target.fab_done = null;
    target.btn_capture = null;
    target.ic_face_detection = null;
    target.text_timestamp = null;
    target.text_userName = null;
    target.ic_image_view = null;
    target.ic_view = null;
    target.img_bg = null;
    target.selfie_card = null;
    target.selfie_not_required_card = null;
    target.text_attendance_userName = null;
    target.text_attendance_timestamp = null;
    target.text_face_recognition_message = null;
  }
}
