/*
 * Binds views from CustomerCollectionActivity's inflated layout to its fields and routes two
 * buttons to its onClick. Every lookup is required: a missing id or a view of the wrong type
 * throws, and the message names the field. unbind has an empty body, so bound fields and listeners
 * stay in place after it is called.
 */
package competent.groove.feetport.ui.tasklist;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class CustomerCollectionActivity_ViewBinding implements Unbinder {
  public CustomerCollectionActivity_ViewBinding(final CustomerCollectionActivity activity,
      View targetView) {
    activity.frame_layout = Utils.findRequiredViewAsType(targetView, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    activity.recyclerview = Utils.findRequiredViewAsType(targetView, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    activity.toolbar = Utils.findRequiredViewAsType(targetView, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.btn_cancel = Utils.findRequiredViewAsType(targetView, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    // The untyped lookup keeps a plain View reference. That reference is cast into the field and
    // is also the object that receives the click listener.
    View view = Utils.findRequiredView(targetView, R.id.btn_start_task, "field 'btn_start_task' and method 'onClick'");
    activity.btn_start_task = Utils.castView(view, R.id.btn_start_task, "field 'btn_start_task'", Button.class);
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // The search button shares the start-task button's onClick. The activity has to tell the two
    // apart by the clicked view.
    view = Utils.findRequiredView(targetView, R.id.fabSearch, "field 'fabSearch' and method 'onClick'");
    activity.fabSearch = Utils.castView(view, R.id.fabSearch, "field 'fabSearch'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });

  }

  @Override
  public void unbind() {
    
  }
}
