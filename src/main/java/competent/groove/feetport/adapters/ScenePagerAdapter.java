/*
 * Feeds a ViewPager with scene pages: the page count comes from one of two SceneData description
 * arrays, picked by BrandConfig, and each page is a SceneOneFragment built for its position.
 */
package competent.groove.feetport.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import competent.groove.feetport.fragment.SceneData;
import competent.groove.feetport.fragment.SceneOneFragment;
import competent.groove.feetport.utils.BrandConfig;

public class ScenePagerAdapter extends FragmentPagerAdapter
{
    public ScenePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // Number of pages
    @Override
    public int getCount()
    {
        // The brand check decides which array sets the count, so the positions passed to getItem
        // run from zero to that array's length minus one.
        if (BrandConfig.isBmOnMove())
            return SceneData.branchDescriptions.length;
        else
            return SceneData.featureDescriptions.length;
    }

    // Page fragment for the given position
    @Override
    public Fragment getItem(int position)
    {
        return SceneOneFragment.newInstance(position);
    }
}
