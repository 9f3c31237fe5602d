/*
 * Shows a branch list. onCreateView inflates the layout, binds the list view and refills the
 * branch list with two titled entries. It then attaches a vertical BranchAdapter over that same
 * list, giving two sections of three items each.
 */
package competent.groove.feetport.icici.mybranch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.icici.model.BranchItem;

import java.util.ArrayList;
import java.util.List;

public class MyBranchFragment extends Fragment {
    View rootView;
    @BindView(R.id.branchRv)
    RecyclerView branchRv;

    List<BranchItem> branches = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_branch, container, false);
        ButterKnife.bind(this, rootView);

        // Clearing first stops a repeated view creation from adding the two entries again, so the
        // list always holds exactly two afterwards.
        branches.clear();
        BranchItem first = new BranchItem();
        first.title = "Branch Book";
        branches.add(first);
        BranchItem second = new BranchItem();
        second.title = "Branch Book1";
        branches.add(second);

        branchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        branchRv.setAdapter(new BranchAdapter(getActivity(),branches));

        return rootView;
    }
}
