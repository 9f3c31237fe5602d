/*
 * Binds TaskDynamicForm's toolbar, tab layout, view pager and three floating action buttons
 * (comment, next, previous) to views found by id under the given root. Each lookup throws if the
 * layout lacks the id or the view has another type.
 */
package competent.groove.feetport.ui.dynamicform;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class TaskDynamicForm_ViewBinding implements Unbinder {
    public TaskDynamicForm_ViewBinding(TaskDynamicForm target, View view) {
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Field names differ from ids here (tabLayout uses R.id.tabs, viewPager uses
        // R.id.viewpager), so renaming a layout id means updating this line.
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.fabComment = Utils.findRequiredViewAsType(view, R.id.fabComment, "field 'fabComment'", FloatingActionButton.class);
        target.fabNext = Utils.findRequiredViewAsType(view, R.id.fabNext, "field 'fabNext'", FloatingActionButton.class);
        target.fabPrevious = Utils.findRequiredViewAsType(view, R.id.fabPrevious, "field 'fabPrevious'", FloatingActionButton.class);
    }

    /**
     * Does nothing; the bound fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
