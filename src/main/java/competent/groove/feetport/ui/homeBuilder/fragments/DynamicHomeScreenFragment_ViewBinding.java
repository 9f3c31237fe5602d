/*
 * Finds the fragment's two views in the inflated layout by id and stores them in its fields. A
 * view that is missing or of another type makes findRequiredViewAsType throw, and the field name
 * appears in the message. unbind resets neither field.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

import competent.groove.feetport.R;

public class DynamicHomeScreenFragment_ViewBinding implements Unbinder {
  public DynamicHomeScreenFragment_ViewBinding(DynamicHomeScreenFragment target, View source) {

    target.rcyDynamicHome= Utils.findRequiredViewAsType(source,
        R.id.rcyDynamicHome, "field 'rcyDynamicHome'", RecyclerView.class);

    target.sticky_layout= Utils.findRequiredViewAsType(source,
            R.id.sticky_layout, "field 'sticky_layout'", StickyHeaderLayout.class);

  }

  @Override
  public void unbind() {

  }
}
