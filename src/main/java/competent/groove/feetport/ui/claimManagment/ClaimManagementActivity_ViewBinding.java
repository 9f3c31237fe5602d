/*
 * Looks up the toolbar, pager, tab strip and floating action button by id in source and stores
 * them on the activity, casting each to its field's type. Required lookups throw at once if an id
 * is missing or the view has another class.
 */
package competent.groove.feetport.ui.claimManagment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class ClaimManagementActivity_ViewBinding implements Unbinder {

    public ClaimManagementActivity_ViewBinding(final ClaimManagementActivity target, View source) {


        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'",
                ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'",
                TabLayout.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'",
                FloatingActionButton.class);
    }

    /**
     * Empty body, so the four fields keep their views after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
