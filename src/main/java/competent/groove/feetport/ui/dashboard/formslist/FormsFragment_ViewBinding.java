/*
 * Looks up the ViewPager and TabLayout by id in the inflated layout and writes them into the
 * fragment's fields; unbind sets both back to null so the fragment stops holding the views.
 */
package competent.groove.feetport.ui.dashboard.formslist;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

/**
 * Unbinding clears the bound views on the target.
 */
public class FormsFragment_ViewBinding implements Unbinder {

    private FormsFragment target;

    @Override
    public void unbind() {
        target.viewPager = null;
        target.tabLayout = null;
    }

    public FormsFragment_ViewBinding(FormsFragment target, View source) {
        this.target = target;

        // Throws with a message naming the field when the id is missing or the view has a
        // different type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    }
}
