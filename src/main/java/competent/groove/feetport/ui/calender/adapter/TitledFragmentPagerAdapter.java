/*
 * Pairs each added fragment with a page title for a ViewPager. addFragment appends to two parallel
 * lists, so index i in both always describes the same page, and getCount, getItem and getPageTitle
 * read them by position. instantiateItem lets the superclass create or reuse the fragment, then
 * records the tag that fragment carries, keyed by position. Pages should be added before the
 * adapter is attached to a pager, or the pager must be notified of the change.
 */
package competent.groove.feetport.ui.calender.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Position-to-tag map written by instantiateItem; a later call for the same position
     * overwrites the earlier tag.
     */
    private Map<Integer, String> fragmentTags;

    public TitledFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentTags = new HashMap<>();

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Stores f.getTag() for each position and replaces any earlier entry. Results that are not
     * Fragments are returned without being recorded.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        Object ret = super.instantiateItem(container,position);
        if (ret instanceof Fragment) {
            Fragment f = (Fragment) ret;
            String tag = f.getTag();
            fragmentTags.put(position, tag);

        }
        return ret;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself; FragmentPagerAdapter calls this only when its
        // FragmentManager holds no fragment yet for the position.
        return fragments.get(position);
    }


    /**
     * The fragment and its title are appended together, so the two lists never differ in length.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
