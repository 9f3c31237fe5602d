/*
 * Connects DisplayQrCodeData's annotated fields to views in the inflated layout and routes
 * floating-button taps to onCLick. Each lookup is required: a missing id fails with an exception
 * naming the field.
 */
package competent.groove.feetport.ui.dynamicform.qrCode;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import competent.groove.feetport.R;

public class DisplayQrCodeData_ViewBinding implements Unbinder {
  public DisplayQrCodeData_ViewBinding(final DisplayQrCodeData target, View source) {

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onCLick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // DebouncingOnClickListener drops a second tap arriving right after the first, so a double tap
    // does not run returnResultData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Releases nothing; the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
