// Stand-in for material-intro's Slide (not served by any registry): one page of an IntroActivity.
package com.heinrichreimersoftware.materialintro.slide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface Slide {
    Fragment getFragment();

    /** The pager hands back the fragment it restored, which then replaces the one built. */
    void setFragment(Fragment fragment);

    /** Colour resource behind the slide. */
    int getBackground();

    /** Colour resource for the status bar while the slide is shown. */
    int getBackgroundDark();

    boolean canGoForward(Context context);
}
