/*
 * Tags a view with the page position stored under "KEY_POSITION" in the fragment arguments, so the
 * arguments must be set before this is called.
 */
package competent.groove.feetport.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class PositionTagFragment extends Fragment {
    protected void setPositionTag(View view) {
        view.setTag(getArguments().getInt("KEY_POSITION"));
    }
}
