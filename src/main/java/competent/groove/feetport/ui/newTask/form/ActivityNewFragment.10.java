package competent.groove.feetport.ui.newTask.form;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormCollectionGeneralSettings;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FormConstants;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNewFragment extends BaseFragment
        implements FormCallback,
        SlidingUpPanelLayout.e,
        AudioView,
        ActivityView,
        h.p.a.a.a_2<List<ActivityStructure>> {

    /**
     * Audio recording needs both of these; hasPermissions treats a missing one as not granted.
     */
    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    List<ActivityStructure> structures;
    JSONObject formData = new JSONObject();
    @BindView(R.id.container_layout)
    LinearLayout containerLayout;
    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.lnr_only_view_container)
    LinearLayout lnrOnlyViewContainer;

    String lastValue = "";
    Bundle arguments;
    /**
     * Each entry holds "collection_item", "collection" and "col_name", all stored as text.
     */
    JSONArray collectionSearchData = new JSONArray();
    /**
     * Holds the view id of the last collection search card tapped.
     */
    int activeContainerId;
    /**
     * Keyed by fixed names like "Address1", so only the most recently built address card's ids are
     * kept.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    boolean needsContainer = false;
    ViewGroup currentGroup;
    HashMap<String, Integer> itemIds = new HashMap<>();
    String audioFileName;
    long audioId;
    AudioDataModel audioDataModel;
    HashMap<String, String> pendingValues = new HashMap<>();
    HashMap<String, String> fieldValues;
    private FormsMetaData formsMetaData;
    boolean autoFillEnabled = false;
    TaskMetaData taskMetaData;
    boolean isPlaying = false;

    /**
     * Stores the playing state in the audio row: a play action with the duration while playing,
     * otherwise a record action, always with the current file name.
     */
    private void saveAudioModel() {
        try {
            if (isPlaying) {
                audioDataModel.setAction(B7(R.string.text_play));
                // The duration is audioId as text, so 4200 becomes "4200". It is only set while
                // playing, and a record action keeps the old duration.
                audioDataModel.setAudioTimeDuration(audioId + "");
            } else if (!isPlaying) {
                audioDataModel.setAction(B7(R.string.text_record));
            }

            audioDataModel.setFileName(audioFileName);
            updateAudioRow(audioDataModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This log sits outside the try, so audioDataModel must be non-null here even though
        // failures above are swallowed.
        t.a.a.d("onBack model value "+audioDataModel.getAction());
    }

    /**
     * Both permissions are needed. Checking stops at the first one not granted, and before API 23
     * no runtime grant exists, so this is always true there.
     */
    private boolean hasPermissions() {
        int res = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perms : REQUIRED_PERMISSIONS) {
            res = androidx.core.content.a.a(Z6(), perms);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    private void showCollectionOnSuccess(String collectionName) {
        try {

            // Only the first form setting is consulted. An empty settings list throws on get(0),
            // which is caught, so nothing is shown.
            if(formsMetaData.getForm_settings().get(0).getGeneral().getCollection()!=null) {
                for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                    t.a.a.d("colection *******  " + collectionName);

                    t.a.a.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().
                            getCollection().get(i).getCanonical_name());

                    if (collectionName.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).
                            getGeneral().getCollection().get(i).getCanonical_name())) {
                        try {
                            if (formsMetaData.getForm_settings().get(0).
                                    getGeneral().getCollection().get(i).getShow_collection_on_success() != null
                                    && formsMetaData.getForm_settings().get(0).
                                    getGeneral().getCollection().get(i).getShow_collection_on_success().length() != 0) {
                                showCollectionValue("", formsMetaData.getForm_settings().get(0).
                                        getGeneral().getCollection().get(i).getShow_collection_on(), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stops at the first collection whose canonical name matches, ignoring
                        // case.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only search-key fields that name a collection item are recorded. Entries are appended, so
     * the same field added twice appears twice.
     */
    private void addCollectionItem(ActivityStructure structure) {
        try {
            if (structure.getCollectionItem() != null && structure.getFieldType() != null) {
                if (structure.getFieldType().equalsIgnoreCase(FormConstants.searchKey)) {
                    JSONObject object = new JSONObject();
                    try {
                        // Values are joined with "" so a null name or column is stored as the text
                        // "null" rather than dropping the key.
                        object.put("collection_item", structure.getCollectionItem() + "");
                        object.put("collection", structure.getCollectionName() + "");
                        object.put("col_name", structure.getColumnName() + "");
                        collectionSearchData.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns one object per entry whose collection matches case-insensitively. An empty store
     * gives an empty array. A missing "collection" key or a failed read returns null, but a
     * failing value lookup only skips that entry.
     */
    private JSONArray getCollectionSearchData(String collectionName) {
        try {
            JSONArray collectionSearchMetaData = new JSONArray();
            t.a.a.d("collectionSearchMetaData " + "colection_name " + collectionName);
            t.a.a.d("collectionSearchMetaData " + "collection_search " + collectionSearchData);
            for (int i = 0; i < collectionSearchData.length(); i++) {
                JSONObject object = collectionSearchData.getJSONObject(i);

                t.a.a.d("collectionSearchMetaData " + "colection_name111 " + object.getString("collection"));
                if (collectionName.equalsIgnoreCase(object.getString("collection"))) {
                    try {
                        JSONObject searchData = new JSONObject();
                        // Each match adds a single-key object such as {"cust_id": "42"} for the
                        // entry {collection_item: "cust_id", collection: "Customers", col_name:
                        // "customer"} when fieldValues maps "customer" to "42". With org.json, a
                        // null value removes the key, so a missing field value yields {}.
                        searchData.put(object.getString("collection_item"),
                                fieldValues.get(object.getString("col_name")));
                        collectionSearchMetaData.put(searchData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return collectionSearchMetaData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void openComments() {
        try {
            JSONObject object = new JSONObject();
            // Both values are joined with "" so nulls travel as "null". The payload is passed to
            // CommentsActivity as a JSON string under the param key.
            object.put("activity_code", formsMetaData.getForm_shortcode() + "");
            object.put("task_id", taskMetaData.getId() + "");
            object.put("type", "task");
            Intent intent = new Intent(Z6(), CommentsActivity.class);
            intent.putExtra(AppConstants.paramKey + "", object + "");
            r9(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchActivityData() {
        try {
            activityPresenter.loadActivities();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a read-only summary row and an editable address card for the structure at position.
     * Any failure is printed and the rest of the card is skipped.
     */
    @Override
    public void showFieldError(final int position) {
        try {
            needsContainer = true;

            // The returned child layout is not used, and the label goes into currentGroup.
            // currentGroup must already be set, or the whole card is abandoned by the outer catch.
            addBasicCard();
            View labelView = ((LayoutInflater) Z6().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_form_textview, null);
            currentGroup.addView(labelView);
            TextView labelText = labelView.findViewById(R.id.txtTitle);
            labelText.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));
            TextView valueText = labelView.findViewById(R.id.txtValue);
            String labelValue = "";
            // The summary shows only the first present part, in the order address1, address2,
            // city, state, pincode, country. It stays empty when none is present.
            if (structures.get(position).hasAddress1()) {
                labelValue = structures.get(position).getAddress1();
            } else if (structures.get(position).hasAddress2()) {
                labelValue = structures.get(position).getAddress2();
            } else if (structures.get(position).hasCity()) {
                labelValue = structures.get(position).getCity();
            } else if(structures.get(position).hasState()){
                labelValue = structures.get(position).getState();
            }else if (structures.get(position).hasPincode()) {
                labelValue = structures.get(position).getPincode();
            } else if (structures.get(position).hasCountry()) {
                labelValue = structures.get(position).getCountry();
            }

            valueText.setText(labelValue);
            ViewGroup groupLayout = addCardContainer();


            View interfaceLayout = ((LayoutInflater) Z6().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_address_multiline, null);

            groupLayout.addView(interfaceLayout);

            // The card takes the structure's view id, which activeContainerId copies when a search
            // is opened.
            groupLayout.setId(structures.get(position).getViewId());


            TextView txtTitle = (TextView) interfaceLayout.findViewById(R.id.text_label);
            txtTitle.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

            // Hidden cards use GONE plus full width and visible ones take the parent margins, so a
            // card never takes space while hidden.
            if (structures.get(position).isVisible()) {
                groupLayout.setVisibility(View.VISIBLE);
                applyParentMargins(groupLayout);
            } else {
                groupLayout.setVisibility(View.GONE);
                fillParentWidth(groupLayout);
            }

            if (structures.get(position).isReadOnly()) {
                activityPresenter.setViewEnabled(groupLayout, false);
            } else {
                activityPresenter.setViewEnabled(groupLayout, true);
            }

            // This comes after the read-only check on purpose, so results for "FromAddContact"
            // make even read-only fields editable.
            if(arguments!=null) {
                String fromType = arguments.getString("ResultFor");
                if (fromType != null && fromType.equalsIgnoreCase("FromAddContact")) {
                    activityPresenter.setViewEnabled(groupLayout, true);
                }
            }

            try {
                LinearLayout linearLayoutAudio = (LinearLayout) interfaceLayout.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudioEnabled()) {
                    linearLayoutAudio.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView txtSubTitle = (TextView) interfaceLayout.findViewById(R.id.text_sub_label);
                        txtSubTitle.setText(structures.get(position).getSubLabel());
                    }
                } else {
                    linearLayoutAudio.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextInputLayout address1Layout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_address1);
            TextInputLayout address2Layout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_address2);
            TextInputLayout cityLayout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_city);
            TextInputLayout stateLayout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_state);
            TextInputLayout postalLayout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_postal_code);
            TextInputLayout countryLayout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_country);
            EditText edtAddress1 = (EditText) interfaceLayout.findViewById(R.id.et_address1);
            EditText edtAddress2 = (EditText) interfaceLayout.findViewById(R.id.et_address2);
            EditText edtCity = (EditText) interfaceLayout.findViewById(R.id.et_city);
            EditText edtState = (EditText) interfaceLayout.findViewById(R.id.et_state);
            EditText edtPostal = (EditText) interfaceLayout.findViewById(R.id.et_postal_code);
            EditText edtCountry = (EditText) interfaceLayout.findViewById(R.id.et_country);

            // Address1 always gets these listeners, even when the structure has no address1.
            updateIconVisibility(position, interfaceLayout, address1Layout);
            attachFieldListeners(edtAddress1, position, "", address1Layout);

            if (structures.get(position).hasAddress1()) {
                address1Layout.setVisibility(View.VISIBLE);
                edtAddress1.setText(structures.get(position).getAddress1());
                // Each watcher is attached after setText, so filling in the stored value does not
                // trigger it.
                edtAddress1.addTextChangedListener(new FieldTextWatcher(position, "address1", edtAddress1, address1Layout));
            }

            if (structures.get(position).hasAddress2()) {
                address2Layout.setVisibility(View.VISIBLE);
                edtAddress2.setText(structures.get(position).getAddress2());
                edtAddress2.addTextChangedListener(new FieldTextWatcher(position, "address2", edtAddress2, address2Layout));
            }

            if (structures.get(position).hasCity()) {
                cityLayout.setVisibility(View.VISIBLE);
                edtCity.setText(structures.get(position).getCity());
                edtCity.addTextChangedListener(new FieldTextWatcher(position, "city", edtCity, cityLayout));
            }

            if (structures.get(position).hasState()) {
                stateLayout.setVisibility(View.VISIBLE);
                edtState.setText(structures.get(position).getState());
                edtState.addTextChangedListener(new FieldTextWatcher(position, "state", edtState, stateLayout));
            }
            if (structures.get(position).hasPincode()) {
                postalLayout.setVisibility(View.VISIBLE);
                edtPostal.setText(structures.get(position).getPincode());
                edtPostal.addTextChangedListener(new FieldTextWatcher(position, "pincode", edtPostal, postalLayout));
            }

            if (structures.get(position).hasCountry()) {
                countryLayout.setVisibility(View.VISIBLE);
                edtCountry.setText(structures.get(position).getCountry());
                edtCountry.addTextChangedListener(new FieldTextWatcher(position, "country", edtCountry, countryLayout));
            }
            try {
                // Fresh ids keep repeated address cards from sharing the layout's ids. The fixed
                // keys in viewIds mean each new address card replaces the previous card's entries.
                // This has its own try so an id failure does not drop the card.
                edtAddress1.setId(View.generateViewId());
                viewIds.put("Address1", edtAddress1.getId());

                edtAddress2.setId(View.generateViewId());
                viewIds.put("Address2", edtAddress2.getId());

                edtCity.setId(View.generateViewId());
                viewIds.put("City", edtCity.getId());

                edtState.setId(View.generateViewId());
                viewIds.put("State", edtState.getId());

                edtPostal.setId(View.generateViewId());
                viewIds.put("Pincode", edtPostal.getId());

                edtCountry.setId(View.generateViewId());
                viewIds.put("Country", edtCountry.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends a basic card to the read-only container and returns its inner child layout.
     */
    public ViewGroup addBasicCard() {

        View layoutCard = ((LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.forms_basic_card, null);

        lnrOnlyViewContainer.addView(layoutCard);

        LinearLayout lnr = (LinearLayout) layoutCard.findViewById(R.id.lnr_layout_card_child);

        return lnr;
    }



    /**
     * Save point for the form: it writes field values and pending values through the presenter.
     */
    @Override
    public void onSuccess() {
        try {
            t.a.a.d("colValue " + "loadInBackground " + "Activityfragment onPauseFragment  ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The save runs only for a valid task in an editable stage. Each save has its own try, so
        // pending values are still stored when saving the field values fails.
        try {
            // Only tasks in stage 0, 1 or 3 still take edits
            if (taskMetaData.isValid() && (taskMetaData.getStage() == 3 ||
                    taskMetaData.getStage() == 1 || taskMetaData.getStage() == 0)) {

                try {
                    activityPresenter.saveValues(structures,false,
                            formData, containerLayout, autoFillEnabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    activityPresenter.savePendingValues(pendingValues, taskMetaData.getUnq_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a collection search card. Tapping either the label or the search row opens the search
     * and records this card's id in activeContainerId.
     */
    @Override
    public void showPageSaved(final int position) {
        try {

            needsContainer = true;

            final ViewGroup groupLayout = addCardContainer();

            View interfaceLayout = ((LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_collection_search, null);

            groupLayout.addView(interfaceLayout);
            // The card id comes from the structure so the tap handlers can report it through
            // activeContainerId.
            groupLayout.setId(structures.get(position).getViewId());

            final TextView textView =
                    (TextView) interfaceLayout.findViewById(R.id.text_label);
            textView.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

            // Read-only fields are disabled unless the arguments below re-enable them.
            if (structures.get(position).isReadOnly()) {
                activityPresenter.setViewEnabled(groupLayout, false);
            } else {
                activityPresenter.setViewEnabled(groupLayout, true);
            }

            try {
                if (arguments != null) {
                    String fromType = arguments.getString("ResultFor");
                    if (fromType != null && fromType.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewEnabled(groupLayout, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (structures.get(position).isVisible()) {
                groupLayout.setVisibility(View.VISIBLE);
                applyParentMargins(groupLayout);
            } else {
                groupLayout.setVisibility(View.GONE);
                fillParentWidth(groupLayout);
            }

            updateIconVisibility(position, interfaceLayout, null);

            final LinearLayout layout = (LinearLayout) interfaceLayout.findViewById(R.id.lnr_layout_search);


            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCollectionSearch(structures.get(position));
                    activeContainerId = groupLayout.getId();
                }
            });

            // The close icon view must be a MaterialIconView for this cast to succeed.
            final ImageView iconClose = (MaterialIconView) interfaceLayout.findViewById(R.id.ic_close_icon);

            // The close icon is shown only when data is stored for this collection
            final String collectionIdKey = prefsDataManager.getOrganization().concat(structures.get(position).getCollectionName());
            if (activityPresenter.hasSavedCollection(collectionIdKey)) {
                iconClose.setVisibility(View.VISIBLE);
            } else {
                iconClose.setVisibility(View.GONE);
            }
            iconClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Hiding the icon first keeps it hidden even if the clear below fails.
                        v.setVisibility(View.GONE);
                        // lastValue is captured before the clear so showCollectionOnSuccess
                        // receives the name of the collection just cleared.
                        lastValue = structures.get(position).getCollectionName();
                        applyCollectionData(null, true);
                        showCollectionOnSuccess(lastValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCollectionSearch(structures.get(position));
                    activeContainerId = groupLayout.getId();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
