/*
 * Shows the saved contact filters and lets the user open one, pin it to the bottom navigation,
 * open it in NewFilterActivity, switch the active collection, or start a new filter. onCreateView
 * inflates the layout, injects dependencies, attaches the fragment to FiltersPresenter, binds
 * views and then runs setupViews, which creates the adapter. onResume asks the presenter to load
 * filters, and showFilters, the FiltersView callback, hands the list to the adapter with a
 * listener that dispatches on an action string. "open_card" swaps the content fragment of the
 * hosting BeatPlanContacts activity, "fvrt" rewrites several PrefsDataManager entries that track
 * pinned items, and any other action opens NewFilterActivity. The code casts its activity to
 * BeatPlanContacts, and exceptions are caught and printed rather than passed on.
 */
package competent.groove.feetport.ui.newbeatplan.filters;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.adapter.RecyclerFiltersAdapter;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.ui.newbeatplan.b.ItemActionListener;
import competent.groove.feetport.ui.newbeatplan.c.FiltersView;
import competent.groove.feetport.ui.newbeatplan.connected.ConnectedFragment;
import competent.groove.feetport.ui.newbeatplan.model.FiltersDataModel;
import competent.groove.feetport.ui.newbeatplan.newTab.NewTabFragment;
import competent.groove.feetport.ui.newbeatplan.presenter.FiltersPresenter;
import competent.groove.feetport.utils.bottomsheetDialog.CollectionsSelectionDialog;
import competent.groove.feetport.utils.bottomsheetDialog.CustomFilterTitle;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.DetailsListener;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONObject;

import timber.log.Timber;

public class FiltersFragment extends BaseFragment implements FiltersView {

    @Inject
    ModifyThemeColour modifyThemeColour;

    //bind views
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in setupViews, and showFilters configures it. If filters arrived before setupViews
     * ran, the resulting NullPointerException would be caught inside showFilters.
     */
    RecyclerFiltersAdapter filterAdapter;


    @BindView(R.id.text_contact)
    TextView text_contact;

    /**
     * A TextView that works as a button, opening the collection picker when clicked.
     */
    @BindView(R.id.switch_contact)
    TextView switch_contact;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    DataManager dataManager;


    @Inject
    FiltersPresenter filtersPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The default colour is set before inflating, so the menu_filter icons are tinted with the
        // theme's primary colour.
        MaterialMenuInflater iconInflater = MaterialMenuInflater.with(getActivity());
        iconInflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconInflater.inflate(R.menu.menu_filter, menu);


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contacts_filters, container, false);
        // Injection has to come before attachView, because filtersPresenter is null until it is
        // injected.
        activityComponent().inject(this);

        filtersPresenter.attachView(this);

        // Views are bound before setupViews, which reads recyclerview and switch_contact.
        ButterKnife.bind(this, v);
        setupViews();
        return v;
    }

    public void setupViews() {
        try{
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            filterAdapter = new RecyclerFiltersAdapter();
            recyclerview.setAdapter(filterAdapter);

            try {


                switch_contact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // All form metadata is read again on every click and passed to the
                            // dialog along with the currently stored channel id.
                            ArrayList<FormsMetaData> metaData = dataManager.getFormsMetaDataAll();
                            new CollectionsSelectionDialog().showCollections(getActivity(), prefsDataManager.getChannelId(), metaData, new CollectionSelectionListener() {
                                @Override
                                public void onCollectionSelected(String channelId, String label) {
                                    // The chosen channel id is saved first, so if the action-bar
                                    // title update below fails, for example because the activity
                                    // is not BeatPlanContacts, the selection is still persisted.
                                    prefsDataManager.setChannelId(channelId);
                                    try{
                                        ((BeatPlanContacts)getActivity()).getSupportActionBar().setTitle(label);
                                    }catch(Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }catch(Exception e){
                            e.printStackTrace();
                        }


                    }
                });






            } catch (Exception e) {
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Callback from the collection dialog, whose first argument is the channel id stored by
     * onCollectionSelected.
     */
    public interface CollectionSelectionListener {
        public void onCollectionSelected(String text, String label);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // create_filter collects a title, description and icon name in a dialog, then starts
        // NewFilterActivity with them as the "title", "description" and "icon_name" extras.
        if (item.getItemId() == R.id.create_filter) {
            try {


                new CustomFilterTitle().showFilterDialog(getActivity(), new DetailsListener() {
                    @Override
                    public void onDetailsSubmitted(String title, String desccription, String iconName) {

                        Intent newFilterActivity = new Intent(getActivity(), NewFilterActivity.class);
                        newFilterActivity.putExtra("title",title);
                        newFilterActivity.putExtra("description",desccription);
                        newFilterActivity.putExtra("icon_name",iconName);
                        startActivity(newFilterActivity);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        // The superclass result is returned for every item, create_filter included, so this method
        // never reports the item as handled on its own.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFilters(ArrayList<FiltersDataModel> filters) {
        try{
            // The listener captures this same filters list, so each position it receives indexes
            // into it.
            filterAdapter.configure(filters, getActivity(), new ItemActionListener() {
                @Override
                public void onItemAction(String action, int position) {

                    // Action names are compared without regard to case.
                    if(action.equalsIgnoreCase("open_card")){
                        try{

                            Timber.d("open_card action  "+ filters.get(position).getTitle());


                            // The titles "Connected" and "New" map to built-in fragments and
                            // bottom tabs 0 and 1. Any other title is treated as a custom filter
                            // and opened in AllFragment with no tab selected.
                            if (filters.get(position).getTitle().equalsIgnoreCase("Connected")) {
                                ConnectedFragment connectedFragment =new ConnectedFragment();
                                ((BeatPlanContacts) getActivity()).replaceFragment(false, connectedFragment,false,null);

                                ((BeatPlanContacts) getActivity()).bottomNavigationBar.selectTab(0);

                            } else if (filters.get(position).getTitle().equalsIgnoreCase("New")) {
                                NewTabFragment newTabFragment =new NewTabFragment();
                                ((BeatPlanContacts) getActivity()).replaceFragment(false, newTabFragment,false,null);
                                ((BeatPlanContacts) getActivity()).bottomNavigationBar.selectTab(1);
                            }else{

                                // A filter whose auto id is "17" becomes
                                // AllFragment.newInstance("custom_filter", "17"), and the "" +
                                // turns a null id into the text "null".
                                AllFragment fragment = AllFragment.newInstance("custom_filter", "" + filters.get(position).getAutoId());
                                ((BeatPlanContacts) getActivity()).replaceFragment(false, fragment,false,null);

                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if(action.equalsIgnoreCase("fvrt")){
                        try{
                            // The current preference values are read before anything is
                            // overwritten. value becomes the new item label below, data becomes
                            // the device name, and newLabel picks which list entry loses its
                            // pinned flag; data1 is only logged.
                            String value = prefsDataManager.getConnectionState();
                            String newLabel = prefsDataManager.getNewItemLabel();
                            String data = prefsDataManager.getDeviceLabel();
                            String data1 = prefsDataManager.getDeviceName();
                            Timber.d("value  data  "+ data);
                            Timber.d("value data1 "+ data1);

                            // An empty auto id selects the built-in case, storing the title as
                            // connection state, while a custom filter stores its auto id. Both
                            // branches save the same JSON of icon, title and auto_id as the device
                            // label.
                            if(filters.get(position).getAutoId().equalsIgnoreCase("")) {
                                prefsDataManager.setConnectionState(filters.get(position).getTitle());
                                try{
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("icon", filters.get(position).getIconName());
                                    jsonObject.put("title", filters.get(position).getTitle());
                                    jsonObject.put("auto_id", filters.get(position).getAutoId());
                                    prefsDataManager.setDeviceLabel(jsonObject+"");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }



                            }else{
                                prefsDataManager.setConnectionState(filters.get(position).getAutoId());
                                try{
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("icon", filters.get(position).getIconName());
                                    jsonObject.put("title", filters.get(position).getTitle());
                                    jsonObject.put("auto_id", filters.get(position).getAutoId());
                                    prefsDataManager.setDeviceLabel(jsonObject+"");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            // The previous connection state and device label move down into the
                            // new-item label and device name, so the preferences hold the newly
                            // pinned item and the one it displaced.
                            prefsDataManager.setNewItemLabel(value+"");
                            try {
                                prefsDataManager.setDeviceName(data);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            ((BeatPlanContacts)getActivity()).refreshBottomNavigation();

                            try{
                                // The chosen filter is flagged, then the loop clears the flag on
                                // the entry named by the old new-item label, matched by title for
                                // "connected"/"new" and by auto id otherwise. For example, with
                                // state "connected" and label "new", pinning "17" leaves state
                                // "17" and label "connected", and unflags "New".
                                filters.get(position).setAddedToBottom(true);
                                for(int i=0; i<filters.size(); i++){
                                   Timber.d("value  "+newLabel);
                                    if (newLabel.equalsIgnoreCase("connected") || newLabel.equalsIgnoreCase("new")) {
                                        if(filters.get(i).getTitle().equalsIgnoreCase(newLabel)){
                                            filters.get(i).setAddedToBottom(false);
                                        }
                                        Timber.d("value  if title "+filters.get(i).getTitle());
                                        Timber.d("value  if "+filters.get(i).isAddedToBottom());
                                    }
                                    else{
                                        if(newLabel.equalsIgnoreCase(filters.get(i).getAutoId())){
                                            filters.get(i).setAddedToBottom(false);
                                            Timber.d("value  else title "+filters.get(i).getAutoId());
                                            Timber.d("value  else "+filters.get(i).isAddedToBottom());

                                        }
                                    }
                                }
                                // Pushes the updated flags to the adapter. This is skipped if the
                                // loop throws, for instance when newLabel is null.
                                filterAdapter.setFilters(filters);
                            }catch (Exception e){
                                e.printStackTrace();
                            }






                        }catch (Exception e){
                            e.printStackTrace();
                        }



                    } else{
                        // Any other action string opens NewFilterActivity with the filter's
                        // auto_id and meta extras, instead of the title, description and icon_name
                        // extras used when creating a filter.
                        try{
                            Intent intent = new Intent(getActivity(), NewFilterActivity.class);
                            intent.putExtra("auto_id", filters.get(position).getAutoId());
                            intent.putExtra("meta", filters.get(position).getMeta());
                            startActivity(intent);



                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            Timber.d("onResume filtersFragment");

            // Filters are reloaded on every resume, including on returning from NewFilterActivity,
            // and the presenter receives the activity cast to BeatPlanContacts.
            BeatPlanContacts beatPlanContacts = (BeatPlanContacts) getActivity();
            filtersPresenter.loadFilters(beatPlanContacts);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
