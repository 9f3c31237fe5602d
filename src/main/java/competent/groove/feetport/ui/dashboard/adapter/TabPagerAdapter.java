/*
 * Supplies a ViewPager with fragments and titles registered through addFragment, kept in parallel
 * lists indexed by page position. instantiateItem writes back whatever fragment the superclass
 * returns, which may be one the fragment manager restored, so the fragments list tracks the live
 * pages. It also records each page's fragment-manager tag by position.
 */
package competent.groove.feetport.ui.dashboard.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

public class TabPagerAdapter extends FragmentPagerAdapter {


    /**
     * The reference is final but the contents change: addFragment appends and instantiateItem
     * overwrites entries.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private Map<Integer, String> positionTags = new HashMap<Integer, String>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);

        if (obj instanceof Fragment) {
            Fragment f = (Fragment) obj;
            String tag = f.getTag();
            positionTags.put(position, tag);
            // Uses set, not add, so the page count is unchanged; the position must already exist
            // or this throws.
            fragments.set(position, f);

        }
        return obj;
    }

    @Override
    public Fragment getItem(int position) {

        Timber.d("positiongetItem " + position);
        // Returns whatever instance is stored at this position, which may be one that
        // instantiateItem wrote back.
        return fragments.get(position);
    }

    /**
     * The adapter never notifies itself, so calls after the pager has read the count must be
     * followed by notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title, String tag) {
        fragments.add(fragment);
        titles.add(title);
        tags.add(tag);
    }

    /**
     * The page's fragment as the pager currently holds it, including one restored by the pager.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
