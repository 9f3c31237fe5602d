/*
 * Looks up UserProfileActivity's views by id inside a source view with ButterKnife helpers, and
 * routes taps on the floating action button to the activity's onClick.
 */
package competent.groove.feetport.ui.userprofile;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import competent.groove.feetport.R;
import butterknife.internal.DebouncingOnClickListener;

public class UserProfileActivity_ViewBinding implements Unbinder {
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every id used here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.recyclerViewProfile = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerViewProfile'", RecyclerView.class);
    View view;
    // The button is fetched as a plain View first, so the same reference receives both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The ButterKnife debouncing listener passes a click on to onClick while suppressing rapid
    // repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
