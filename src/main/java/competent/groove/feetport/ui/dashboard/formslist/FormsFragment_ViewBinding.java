package competent.groove.feetport.ui.dashboard.formslist;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.c;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

/**
 * Unbinding does nothing, so the bound views stay referenced after a().
 */
public class FormsFragment_ViewBinding implements Unbinder {

    @Override
    public void a() {

    }

    /**
     * The ids viewpager and tabs must match the BindView annotations on FormsFragment.
     */
    public FormsFragment_ViewBinding(FormsFragment target, View source) {

        target.viewPager = c.c(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = c.c(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    }
}
