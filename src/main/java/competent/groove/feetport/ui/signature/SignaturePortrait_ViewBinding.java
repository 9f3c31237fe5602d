/*
 * Connects SignaturePortrait's fields to views in the given layout by id, and routes clicks on the
 * save and clear buttons to the activity's onClick. Every lookup is required, so a layout missing
 * any of the four ids fails with an exception during binding instead of leaving a null field.
 */
package competent.groove.feetport.ui.signature;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.williamww.silkysignature.views.SignaturePad;

import competent.groove.feetport.R;

public class SignaturePortrait_ViewBinding implements Unbinder {
  public SignaturePortrait_ViewBinding(final SignaturePortrait target, View source) {

    target.signature_pad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signature_pad'", SignaturePad.class);
    View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a quick double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'onClick'");
    target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.img_preview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'img_preview'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
