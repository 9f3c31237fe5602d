/*
 * Serves a fixed list of pre-built fragments to a view pager. Each page is added through
 * addFragment with a title, tag and argument bundle, and getCount, getItem and getPageTitle then
 * read the same lists by position. When the pager creates a page, instantiateItem records the tag
 * that the fragment manager gave it.
 */
package competent.groove.feetport.ui.routeplan.today.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private final List<Bundle> arguments = new ArrayList<>();
    /**
     * Filled by instantiateItem. Maps a page position to the fragment's tag as held by the
     * fragment manager, not the tag passed to addFragment.
     */
    private Map<Integer, String> fragmentTags = new HashMap<>();

    public TodayPagerAdapter(FragmentManager fm) {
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
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            Fragment fragment = (Fragment) item;
            String tag = fragment.getTag();
            fragmentTags.put(position, tag);
        }
        return item;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Appends to every list in one call, so index i names the same page in each list. The bundle
     * becomes the fragment's arguments before the pager creates the fragment.
     */
    public void addFragment(Fragment fragment, String title, String tag, Bundle bundle) {
        arguments.add(bundle);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        tags.add(tag);
        titles.add(title);
    }
}
