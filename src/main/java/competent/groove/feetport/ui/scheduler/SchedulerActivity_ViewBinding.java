/*
 * Butter Knife binding that finds the pager, tabs and toolbar in the source view and assigns them
 * to the activity's fields.
 */
package competent.groove.feetport.ui.scheduler;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class SchedulerActivity_ViewBinding implements Unbinder {
    public SchedulerActivity_ViewBinding(SchedulerActivity target, View source) {

        // findRequiredViewAsType throws if the id is missing or the view has a different type,
        // with the quoted field name in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {

    }
}
