/*
 * Counterpart of First3Fragment. It inflates fragment_second3 and sends button_second back along
 * action_Second3Fragment_to_First3Fragment, so the two screens alternate.
 */
package competent.groove.feetport.ui.tracking_call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import competent.groove.feetport.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class Second3Fragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.button_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigating by action id leaves the transition to the graph. The action must be
                // defined for this fragment's destination, or navigate throws.
                NavHostFragment.findNavController(Second3Fragment.this)
                        .navigate(R.id.action_Second3Fragment_to_First3Fragment);
            }
        });
    }
}
