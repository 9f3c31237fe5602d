/*
 * Displays the third tour page by inflating fragment_tour3; newInstance stores two strings as
 * fragment arguments and onCreate reads them again only when arguments were set.
 */
package competent.groove.feetport.ui.tour.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import competent.groove.feetport.R;

public class Tour3Fragment extends Fragment {

    /**
     * Shared keys between the factory and onCreate; a mismatch makes getString return null for
     * that value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Arguments are kept by the framework across fragment re-creation, unlike fields set by a
     * constructor, which is why the values travel in a Bundle.
     */
    public  static Tour3Fragment newInstance(String param1, String param2) {
        Tour3Fragment fragment = new Tour3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No bundle exists when the fragment was built without newInstance.
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container on its
        // own.
        View view = inflater.inflate(R.layout.fragment_tour3, container, false);
        return view;
    }
}
