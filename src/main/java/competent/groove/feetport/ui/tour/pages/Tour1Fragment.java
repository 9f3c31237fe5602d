/*
 * Shows one page of a tour by inflating the fragment_tour1 layout; the static factory packs two
 * strings into the fragment's argument bundle, and onCreate reads them back when that bundle
 * exists.
 */
package competent.groove.feetport.ui.tour.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import competent.groove.feetport.R;

public class Tour1Fragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate; if only one side changes, getString finds no
     * entry and returns null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The strings go into setArguments rather than constructor fields because the framework keeps
     * that bundle when it re-creates the fragment through the no-argument constructor.
     */
    public static Tour1Fragment newInstance(String param1, String param2) {
        Tour1Fragment fragment = new Tour1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made with the plain constructor instead of
        // newInstance, so the reads are guarded.
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the container supply layout params while the
        // fragment manager adds the view itself.
        View view = inflater.inflate(R.layout.fragment_tour1, container, false);

        return view;
    }
}
