/*
 * Holds tab pages for a view pager as parallel lists of fragment, title, tag and arguments, which
 * addFragment fills in order and the pager reads back by position. getItem returns the stored
 * instance. instantiateItem records the tag the FragmentManager actually gave each page, so a page
 * can be found later even when the manager reused an existing fragment instead of the stored one.
 */
package competent.groove.feetport.ui.claimManagment.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabsPagerAdapter  extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private final List<Bundle> arguments = new ArrayList<>();
    /**
     * Maps position to FragmentManager tag; a position has no entry until instantiateItem runs for
     * it.
     */
    private Map<Integer, String> fragmentTags = new HashMap<>();


    public TabsPagerAdapter(FragmentManager fm) {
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


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The base class reuses a fragment already attached to the manager when one exists, so the
        // tag is read from the returned object rather than from the lists.
        Object obj = super.instantiateItem(container, position);

        if (obj instanceof Fragment) {
            Fragment f = (Fragment) obj;

            String tag = f.getTag();
            fragmentTags.put(position, tag);
        }

        return obj;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Passes args to setArguments before storing the fragment. Does not call notifyDataSetChanged, so pages
     * added after binding are not announced.
     */
    public void addFragment(Fragment fragment, String title, String tag, Bundle args) {
        // Each call adds one entry to all four lists, so index i refers to the same page in each.
        arguments.add(args);

        fragment.setArguments(args);

        fragments.add(fragment);
        tags.add(tag);
        titles.add(title);

    }


}
