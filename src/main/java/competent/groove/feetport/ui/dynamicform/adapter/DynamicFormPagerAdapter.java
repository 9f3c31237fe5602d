/*
 * Supplies the pages of a fragment pager from five parallel lists that addFragment fills in step,
 * so index i in each list describes page i. getItem returns the stored fragment, except that a
 * page of type "revisit" gets a fresh RevisitFragment1 built from its position, title and extra.
 * instantiateItem records the tag of each fragment the pager attaches, so getFragmentAt can later
 * find the live fragment through the FragmentManager.
 */
package competent.groove.feetport.ui.dynamicform.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import competent.groove.feetport.ui.dynamicform.revisit.RevisitFragment1;
import competent.groove.feetport.utils.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

public class DynamicFormPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> types = new ArrayList<>();
    private final List<String> extras = new ArrayList<>();
    private final List<Bundle> bundles = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Maps page position to the tag of the fragment attached there; only instantiateItem fills it.
     */
    private Map<Integer, String> fragmentTags;


    public DynamicFormPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
        fragmentTags = new HashMap<>();
    }

    @Override
    public int getCount() {
        // The page count equals the number of addFragment calls.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may reuse a fragment that the FragmentManager already holds instead of
        // calling getItem, so the tag is read from whatever object it returns.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            // record the fragment tag here.
            Fragment f = (Fragment) obj;
            String tag = f.getTag();
            fragmentTags.put(position, tag);
        }
        return obj;
    }

    @Override
    public Fragment getItem(int position) {
        // The log reads fragments.get(position), so position must be in range even for revisit
        // pages.
        Timber.d("getItem pos " + fragments.get(position));


        // The type comparison ignores case, and the type must not be null; a revisit page never
        // shows the fragment that was passed to addFragment for it.
        if (types.get(position).equalsIgnoreCase("revisit")) {
            return RevisitFragment1.newInstance(position,this.titles.get(position),""+extras.get(position));
        } else {
            return fragments.get(position);
        }
    }

    public void addFragment(Fragment fragment, String title, String type, String extra, Bundle bundle) {

        bundles.add(bundle);

        // The bundle must not be null, since its EXTRA_DATA value is read for the log line below.
        fragment.setArguments(bundle);

        Timber.d("revisit_id get bundle data " + bundle.getString(AppConstants.EXTRA_DATA));

        fragments.add(fragment);
        extras.add(extra);
        types.add(type);
        titles.add(title);


    }

    public Fragment getFragmentAt(int position) {
        String tag = fragmentTags.get(position);
        // This stays null until the pager has instantiated this position.
        if (tag == null) return null;
        return fragmentManager.findFragmentByTag(tag);
    }

}
