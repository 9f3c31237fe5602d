package competent.groove.feetport.ui.userprofile;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import competent.groove.feetport.R;

/**
 * Binds views from the inflated activity layout into the activity's fields by resource id.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    target.toolbar = c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = c.c(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.img_profile = c.c(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.recyclerViewProfile = c.c(source, R.id.recyclerview, "field 'recyclerViewProfile'", RecyclerView.class);
    View view;
    // The fab view is looked up once and kept in view, so the same instance gets both the field
    // and the click listener.
    view = c.b(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = c.a(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // Every tap on the fab is passed on to target.onClick.
    view.setOnClickListener(new butterknife.b.b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
