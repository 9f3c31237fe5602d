/*
 * Fetches autocomplete suggestions for a dynamic-form field and shows them in a RecyclerView.
 * prepareAutoCompleteRequest builds the request JSON from the field's collection, column and
 * search text. For fields ordered after the first in an interface group, it also adds the values
 * of earlier fields taken from locally stored task metadata, then hands off to
 * fetchAutoCompleteData. That method signs a SHA-256 hash of the request plus a stored salt,
 * cancels the previous subscription, calls the API on an IO thread and handles the reply on the
 * main thread. The caller receives the chosen value through AutoCompleteCallback, flagged as
 * either newly typed text or a list pick.
 */
package competent.groove.feetport.utils.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.utils.Sha256Utils;
import competent.groove.feetport.utils.dialogs.callback.DialogAdapter;
import competent.groove.feetport.utils.JsonConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import timber.log.Timber;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class DialogPresenter extends BasePresenter {
    /**
     * Each fetch empties it through setItems with an empty list, and each non-empty result
     * replaces it.
     */
    DialogAdapter adapter;
    private DataManager dataManager;
    private PrefsDataManager prefsDataManager;
    private ApiService2 apiService;
    /**
     * Subscription of the request in flight, kept so that a new search can cancel the previous
     * one.
     */
    private Subscription disposable;
    /**
     * Field-injected by DialogPresenter_MembersInjector after construction, so it is null until
     * then and fetchAutoCompleteData must not run before injection.
     */
    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    public DialogPresenter(DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
    }

    /**
     * Any exception while building, such as a non-numeric order or a rule missing a key, is
     * printed and swallowed, so no request is sent and the progress bar is left untouched.
     */
    public void prepareAutoCompleteRequest(Activity activity, ProgressBar horizontalProgressBar, Button AddNewMissingN, RecyclerView recyclerView, ActivityStructure activityStructure, String searchText, JSONArray AutoCompleteRules, AutoCompleteCallback callback) {
        try {

            JSONObject request_object = new JSONObject();
            JSONObject search_field = new JSONObject();
            search_field.put("canonical_name", activityStructure.getAcCollection());
            search_field.put("column_name", activityStructure.getAcCollectionItem());
            search_field.put("text", searchText);

            JSONArray parent_array = new JSONArray();
            // Parent data is gathered only when this field's order is a number above 1, because a
            // field ordered 1 has no earlier fields in its group.
            if (activityStructure.getAcInterfaceOrder() != null) {
                if (activityStructure.getAcInterfaceOrder().trim().length() > 0) {
                    // Non-numeric text throws NumberFormatException, which the generic catch
                    // absorbs, abandoning the whole request.
                    int given_order = Integer.parseInt(activityStructure.getAcInterfaceOrder());
                    if (given_order > 1) {
                        // Metadata is looked up by the organization id as a string, and its
                        // key/value list is flattened into a map so values can be found by column
                        // name.
                        TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid("" + prefsDataManager.getOrganization());
                        HashMap<String, Object> taskMetaDataHashMap = new HashMap<>();
                        for (int i = 0; i < taskMetaData.getData().size(); i++) {
                            taskMetaDataHashMap.put(taskMetaData.getData().get(i).getKey(), taskMetaData.getData().get(i).getValue());
                        }
                        // Collect values of fields from the same group that come earlier in the order
                        for (int i = 0; i < AutoCompleteRules.length(); i++) {
                            // getString throws JSONException when a rule lacks ac_interface_group
                            // or ac_interface_order, which aborts the request.
                            if (AutoCompleteRules.getJSONObject(i).getString("ac_interface_group").equalsIgnoreCase(activityStructure.getAcInterfaceGroup())) {
                                String current_order = AutoCompleteRules.getJSONObject(i).getString("ac_interface_order");
                                if (current_order != null) {
                                    if (current_order.trim().length() > 0) {
                                        // Example: with given_order 3, same-group rules ordered 1
                                        // and 2 are added and rules ordered 3 or 4 are skipped.
                                        // Each entry's key is the rule's ac_collection_item and
                                        // its value is the metadata value under ac_column_name; if
                                        // that column is absent, org.json's put with null leaves
                                        // the entry with no value field.
                                        if (Integer.parseInt(current_order) < given_order) {
                                            JSONObject parent_data_request = new JSONObject();
                                            parent_data_request.put("key", AutoCompleteRules.getJSONObject(i).getString("ac_collection_item"));
                                            parent_data_request.put("value", taskMetaDataHashMap.get(AutoCompleteRules.getJSONObject(i).getString("ac_column_name")));
                                            parent_array.put(parent_data_request);

                                        }
                                    }
                                }
                            }
                        }
                        Timber.d("prepareAutoCompleteRequestData parent_array  " + parent_array);
                    }
                }
            }

            request_object.put("search_field", search_field);
            request_object.put("parent_data", parent_array);
            // Concatenating with an empty string turns a null source into the text "null" rather
            // than omitting the field.
            request_object.put("type", "" + activityStructure.getSource());

            Timber.d("prepareAutoCompleteRequestData request_object  " + request_object);


            fetchAutoCompleteData(activityStructure, activity, horizontalProgressBar, AddNewMissingN, recyclerView, request_object, callback);

        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The 204 branch reads search_field.text back out of request_object, so any direct caller must
     * include that entry.
     */
    public void fetchAutoCompleteData(ActivityStructure activityStructure, Activity activity, ProgressBar horizontalProgressBar, Button AddNewMissingN, RecyclerView recyclerView, JSONObject request_object, AutoCompleteCallback callback) {
        JSONObject request = new JSONObject();
        if (adapter != null){
            adapter.setItems(new ArrayList<>());
        }
        horizontalProgressBar.setVisibility(View.VISIBLE);
        try {
            // The inner request is sent as a JSON string under data, not as a nested object.
            request.put("data", "" + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject updateRequest = JsonConverter.toGsonObject(request);
        Closeables.closeQuietly(disposable);

        // The request is signed with a hash of its body and the stored salt
        String salt = dataManager.getApiSalt();
        // The hash input is request_object's string form followed by the salt, not the wrapped
        // request that is actually sent.
        String sig_request_string = request_object + salt;
        String hash_challenge = Sha256Utils.sha256Hex(sig_request_string);
        Map<String, String> mHeaders = mApiHeaders.getSignedHeaders(hash_challenge);
        Observable<Response<JsonObject>> apiResponseObservable = apiService.getAutoCompleteData(mHeaders, updateRequest);
        try {
            // Unsubscribing a still-active earlier request keeps its late response from
            // overwriting newer results.
            if (disposable != null && !disposable.isUnsubscribed()) {
                disposable.unsubscribe();
            }
        } catch (NullPointerException ex2) {
            ex2.printStackTrace();
        } catch (Exception ex1) {
            ex1.printStackTrace();
        }

        // The network call runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can touch the views directly.
        disposable = apiResponseObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        String searchText;
                        try {
                            // 204: nothing found, offer to add the typed text as a new value
                            if (response.code() == 204) {
                                searchText = "" + request_object.getJSONObject("search_field").getString("text");
                                horizontalProgressBar.setVisibility(View.GONE);
                                // Blank search text hides the add button, so whitespace cannot be
                                // submitted as a new value.
                                if (searchText.trim().length() != 0) {
                                    // The add button shows only when acAllowAddMissingData equals
                                    // "true", ignoring case; null or any other value hides it.
                                    if (activityStructure.getAcAllowAddMissingData() != null) {
                                        if (activityStructure.getAcAllowAddMissingData().equalsIgnoreCase("true")) {
                                            AddNewMissingN.setVisibility(View.VISIBLE);
                                        } else {
                                            AddNewMissingN.setVisibility(View.GONE);
                                        }
                                    } else {
                                        AddNewMissingN.setVisibility(View.GONE);
                                    }

                                    // The listener is attached even while the button is hidden; a
                                    // click hides it and reports the typed text with isNew set to
                                    // "true".
                                    AddNewMissingN.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ArrayList<String> serviceData = new ArrayList<>();
                                            try {
                                                AddNewMissingN.setVisibility(View.GONE);
                                                callback.onValueSelected("" + searchText, "true");

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });


                                } else {
                                    AddNewMissingN.setVisibility(View.GONE);
                                }


                            } else {

                                // Any status other than 204 lands here, and the data field is
                                // itself a JSON array string that must be parsed a second time.
                                JSONObject jsonResponse = JsonConverter.toOrgJson(response.body());
                                JSONArray data = new JSONArray(jsonResponse.getString("data"));
                                Timber.d("getAutoCompleteData  data  " + data);
                                ArrayList<String> serviceData = new ArrayList<>();
                                // An empty array skips this block, so the progress bar and add
                                // button keep whatever visibility they already had.
                                if (data.length() > 0) {
                                    // Every value of every object becomes one list row, so two
                                    // objects with two keys each yield four rows, ordered within
                                    // an object by the keys iterator.
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject c = data.getJSONObject(i);
                                        Iterator<String> iter = c.keys();
                                        while (iter.hasNext()) {
                                            String key = iter.next();
                                            Object value = c.get(key);
                                            serviceData.add("" + value);
                                        }

                                    }
                                    // The adapter's own flag is ignored, so list picks always
                                    // report isNew as "false".
                                    adapter = new DialogAdapter(serviceData, new AutoCompleteCallback() {
                                        @Override
                                        public void onValueSelected(String value, String flag) {
                                            callback.onValueSelected("" + value, "false");
                                        }
                                    });
                                    recyclerView.setAdapter(adapter);
                                    horizontalProgressBar.setVisibility(View.GONE);
                                    AddNewMissingN.setVisibility(View.GONE);
                                }
                            }







                        } catch (Exception ex) {
                            // A parsing failure only hides the progress bar; the list stays empty
                            // and the add button keeps its prior state.
                            ex.printStackTrace();
                            horizontalProgressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                        // Network errors hide the progress bar but leave the list emptied and show
                        // no message.
                        horizontalProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


}
