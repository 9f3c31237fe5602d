// Stand-in for material-intro's OnNavigationBlockedListener (not served by any registry): told
// when the user tries to page past a slide that does not let them go on yet.
package com.heinrichreimersoftware.materialintro.app;

public interface OnNavigationBlockedListener {
    int DIRECTION_FORWARD = 1;

    /** position is the slide that holds the user; direction is DIRECTION_FORWARD. */
    void onNavigationBlocked(int position, int direction);
}
