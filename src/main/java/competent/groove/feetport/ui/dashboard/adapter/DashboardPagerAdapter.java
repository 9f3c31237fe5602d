/*
 * Feeds a ViewPager a list of fragments registered through addFragment and gives each page its
 * fragment and title by position. Each call appends one entry to each of three lists, so index i
 * names the same page in all of them. instantiateItem also records the fragment-manager tag of
 * each page the pager creates or reuses.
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

public class DashboardPagerAdapter extends FragmentPagerAdapter {


    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    /**
     * Filled by instantiateItem and keyed by page position; entries are overwritten, never
     * removed.
     */
    private Map<Integer, String> positionTags = new HashMap<Integer, String>();

    public DashboardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException for a position past the last added page.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment already held by the manager under its pager tag, so
        // after a restore obj can differ from fragments.get(position).
        Object obj = super.instantiateItem(container, position);

        if (obj instanceof Fragment) {
            Fragment f = (Fragment) obj;
            String tag = f.getTag();
            positionTags.put(position, tag);

        }
        return obj;
    }

    @Override
    public Fragment getItem(int position) {

        Timber.d("positiongetItem " + position);
        // The superclass calls this only when the manager has no fragment for the page; it returns
        // the added instance and never builds a new one.
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title, String tag) {
        fragments.add(fragment);
        titles.add(title);
        tags.add(tag);
    }

    // -2 is the pager's "position none": every page is recreated on a data change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
