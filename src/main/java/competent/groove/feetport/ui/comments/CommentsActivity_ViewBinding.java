/*
 * Looks up the comment screen's views inside the given root view and stores them in the activity's
 * fields. Each lookup fails with an exception naming the field if the id is missing or the view
 * has the wrong type. The send and image-selection icons also get click listeners that forward to
 * the activity's single onClick, so that one handler must tell the two apart by the view passed
 * in. unbind does nothing, so the fields and listeners stay set after it is called.
 */
package competent.groove.feetport.ui.comments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CommentsActivity_ViewBinding implements Unbinder {
  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The view is fetched once into a local so that the same instance is both cast into the field
    // and given the click listener. The description names both uses, so a missing id reports the
    // failed binding.
    view = Utils.findRequiredView(source, R.id.send_message, "field 'send_message' and method 'onClick'");
    target.send_message = Utils.castView(view, R.id.send_message, "field 'send_message'", MaterialIconView.class);
    // The debouncing listener ignores a repeat click until its reset has been posted back to the
    // main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_image_selection, "field 'ic_image_selection' and method 'onClick'");
    target.ic_image_selection = Utils.castView(view, R.id.ic_image_selection, "field 'ic_image_selection'", MaterialIconView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the layout id here; lnr_wrapper_empty_screens is the id that
    // must exist in the inflated layout.
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // No bindings are held by this instance
  }
}
