/*
 * Shows the DataManager's collection metadata in a RecyclerView, or an empty-state layout when
 * that list is null or empty. onCreateView inflates, binds views, injects and only then loads the
 * list, because loading needs both the views and the injected managers. onAttach keeps the host
 * activity as a ResultCallback, and onResume passes it the "title" argument.
 */
package competent.groove.feetport.ui.dashboard.customer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.adapter.CustomerAdapter;
import competent.groove.feetport.ui.homeBuilder.callbacks.ResultCallback;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.List;

import javax.inject.Inject;

public class CustomerFragment extends BaseFragment {

    private CustomerAdapter customerAdapter;
    @Inject
    DataManager dataManager;


    @BindView(R.id.rcyDynamicHome)
    RecyclerView rcyDynamicHome;

    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_wrapper_empty_screens;
    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;

    ResultCallback homeListener;


    /**
     * Builds and attaches a new adapter before looking at the data, so the RecyclerView has an
     * adapter even when the empty layout is shown. Example: a list of 3 hides the empty layout and
     * gives all 3 to the adapter; null or size 0 shows the empty layout and leaves the adapter
     * with no collections.
     */
    private void loadCustomers() {

        List collectionMetaDataList = dataManager.getCollectionMetaDataList();
        customerAdapter = new CustomerAdapter(getContext(),modifyThemeColour,prefsDataManager);
        rcyDynamicHome.setAdapter(customerAdapter);
        String assigne = "assigne ===>" + (collectionMetaDataList == null ? "null" : collectionMetaDataList.size());
        if (collectionMetaDataList != null) {
            if (collectionMetaDataList.size() > 0) {
                lnr_wrapper_empty_screens.setVisibility(View.GONE);
                customerAdapter.setCollections(collectionMetaDataList);
            } else {
                lnr_wrapper_empty_screens.setVisibility(View.VISIBLE);
            }
        } else {
            lnr_wrapper_empty_screens.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the value from getActivity() is not a ResultCallback, homeListener stays null. The try in onResume
        // covers the later call.
        try {
            homeListener = (ResultCallback) getActivity();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dynamic_home_screen, container, false);
        // Binding has to come before loadCustomers, which uses rcyDynamicHome and
        // lnr_wrapper_empty_screens.
        ButterKnife.bind(this, view);
// DI
        activityComponent().inject(this);
        // Runs after injection because it reads dataManager, modifyThemeColour and
        // prefsDataManager.
        loadCustomers();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // If there are no arguments or homeListener is null, the empty catch swallows the
            // exception and no title is reported; with arguments but no "title" key, an empty
            // string is sent.
            String title = getArguments().getString("title","");
            homeListener.onResult(title);
        }
        catch (Exception ex){}

    }
}
