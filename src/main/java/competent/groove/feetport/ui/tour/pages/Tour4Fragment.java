/*
 * Inflates fragment_tour4 as one tour page; a static factory saves two strings as fragment
 * arguments, which onCreate reads back only if an argument bundle is present.
 */
package competent.groove.feetport.ui.tour.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import competent.groove.feetport.R;

public class Tour4Fragment extends Fragment{

    /**
     * Keys under which the factory writes and onCreate reads the two strings; they must match on
     * both sides.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The bundle passed to setArguments is restored when the framework re-creates the fragment
     * with its no-argument constructor, so values are not lost.
     */
    public  static Tour4Fragment newInstance(String param1, String param2) {
        Tour4Fragment fragment = new Tour4Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a fragment made directly with new, which has no arguments.
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflation passes false for attachToRoot; the container provides layout params and the
     * fragment manager performs the actual attach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tour4, container, false);

        return view;
    }
}
