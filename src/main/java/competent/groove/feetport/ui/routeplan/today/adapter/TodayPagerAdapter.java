package competent.groove.feetport.ui.routeplan.today.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.fragment.app.q_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages are held in parallel lists that addFragment fills together. Index i is the same page in
 * every list.
 */
public class TodayPagerAdapter extends q_2 {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private final List<Bundle> arguments = new ArrayList<>();
    private Map<Integer, String> fragmentTags = new HashMap<>();

    public TodayPagerAdapter(m_2 fm) {
        super(fm);
    }

    @Override
    public int d() {
        return fragments.size();
    }

    @Override
    public CharSequence f(int position) {
        return titles.get(position);
    }

    @Override
    public Object h(ViewGroup container, int position) {
        // The tag of the fragment object returned for each position is recorded in fragmentTags
        // under that position.
        Object obj = super.h(container, position);
        if (obj instanceof Fragment) {
            Fragment f = (Fragment) obj;
            String tag = f.C7();
            fragmentTags.put(position, tag);
        }
        return obj;
    }

    @Override
    public Fragment t(int position) {
        return fragments.get(position);
    }

    /**
     * All four lists grow together, so the order of calls sets the page order and position.
     */
    public void addFragment(Fragment fragment, String title, String tag, Bundle bundle) {
        arguments.add(bundle);
        fragment.g9(bundle);
        fragments.add(fragment);
        tags.add(tag);
        titles.add(title);
    }
}
