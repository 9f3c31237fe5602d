package competent.groove.feetport.ui.dashboard.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.fragment.app.q_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the same three parallel lists as DashboardPagerAdapter. They are final, so pages can be
 * added but the lists are never replaced.
 */
public class TabPagerAdapter extends q_2 {


    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private Map<Integer, String> positionTags = new HashMap<Integer, String>();

    public TabPagerAdapter(m_2 fm) {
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
        Object obj = super.h(container, position);

        if (obj instanceof Fragment) {
            Fragment f = (Fragment) obj;
            String tag = f.C7();
            positionTags.put(position, tag);

        }
        return obj;
    }

    @Override
    public Fragment t(int position) {

        t.a.a.d("positiongetItem " + position);
        return fragments.get(position);
    }

    /**
     * Keeps fragments, titles and tags aligned by index. A title for position p exists only if p
     * was added here.
     */
    public void addFragment(Fragment fragment, String title, String tag) {
        fragments.add(fragment);
        titles.add(title);
        tags.add(tag);
    }
}
