// Stand-in for material-intro's SlideFragment (not served by any registry): a fragment shown as a
// slide of an IntroActivity. The user may page on past it only while both checks below hold; the
// activity asks them when the user pages forward.
package com.heinrichreimersoftware.materialintro.app;

import androidx.fragment.app.Fragment;

public class SlideFragment extends Fragment {

    /** Whether the user may page on past this slide. */
    public boolean isSkippable() {
        return true;
    }

    /** Whether the work this slide asks for is done. */
    public boolean isSetUpComplete() {
        return true;
    }
}
