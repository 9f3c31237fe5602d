/*
 * Binds the activity's three view fields by looking up their ids in the given source view.
 * findRequiredViewAsType fails with an error naming the field when an id is missing or of another
 * type. unbind does nothing, so the fields keep their views afterwards.
 */
package competent.groove.feetport.ui.dashboard.newDashBoard;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.navigation.NavigationView;

import competent.groove.feetport.R;

public class DashboardNewActivity_ViewBinding implements Unbinder {

    public DashboardNewActivity_ViewBinding(DashboardNewActivity target,
            View source) {
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationBar'", BottomNavigationBar.class);

        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
    }
}
