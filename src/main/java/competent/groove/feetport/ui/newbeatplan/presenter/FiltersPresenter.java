/*
 * Loads the beat plan filter list for a FiltersView. loadFilters shows a loader and cancels any
 * earlier request, then fetches filters on an IO thread. Back on the main thread it builds a list
 * that starts with two fixed entries, Connected and New, followed by one entry per element of the
 * response's data array. Whether an entry is marked as added to the bottom comes from comparing
 * two preference values, the connection state and the new item label, with the entry's key,
 * ignoring case. bindView must be called first, because every callback reaches the view through
 * getAttachedView().
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.c.FiltersView;
import competent.groove.feetport.ui.newbeatplan.model.FiltersDataModel;
import competent.groove.feetport.utils.JsonConverter;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import timber.log.Timber;

public class FiltersPresenter extends BasePresenter<FiltersView> {

    /**
     * Set by the constructor. apiHeaders below is filled by field injection after construction, so
     * it is still null inside the constructor.
     */
    ApiService2 apiService;
    PrefsDataManager prefsDataManager;
    @Inject
    ApiHeaders apiHeaders;

    /**
     * Holds the in-flight request so the next loadFilters call can cancel it before starting
     * another.
     */
    Subscription subscription;


    /**
     * Only the preferences manager and the service are kept; the context and the data manager are
     * accepted for injection but not stored.
     */
    @Inject
    public FiltersPresenter(Context context, DataManager dataManager,
                            PrefsDataManager prefsDataManager, ApiService2 apiService2) {
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService2;

    }



    public void bindView(FiltersView mvpView) {
        super.attachView(mvpView);

    }



    public void loadFilters(BeatPlanContacts contactsFragment) {

        getAttachedView().showLoading();
        // Cancelling the previous request keeps two overlapping loads from both delivering lists
        // to the view.
        Closeables.closeQuietly(subscription);
        Map<String, String> headers = apiHeaders.getUserHeaders();
        // The channel id is turned into text by concatenation and sent as the client id.
        String clientId = prefsDataManager.getChannelId() + "";
        subscription = apiService.getBeatPlanFilters(headers, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("getTopicsUserData onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                        Timber.d("getTopicsUserData onNextinserted ");
                        try{

                            // The loader is hidden before parsing, so it is dismissed even when
                            // parsing later throws and the catch reports the error.
                            getAttachedView().hideLoading();
                            int code = jsonObjectApiResponse.code();
                            ArrayList<FiltersDataModel> filterList = new ArrayList<>();
                            // Two built-in entries: index 0 becomes Connected and index 1 becomes
                            // New. Both get an empty auto id and meta and share the same
                            // description.
                            for(int i=0;i<2;i++){

                                FiltersDataModel filtersDataModel = new FiltersDataModel();
                                filtersDataModel.setAutoId("");
                                filtersDataModel.setMeta("");
                                filtersDataModel.setDescription("Show your contact's whom you have met or called in the last time period.");

                                if(i==0) {
                                    filtersDataModel.setTitle("Connected");
                                    // Either preference is enough. For example, connection state
                                    // "connected" with label "x" still marks Connected, because
                                    // the comparison ignores case.
                                    if(prefsDataManager.getConnectionState().equalsIgnoreCase("Connected") || prefsDataManager.getNewItemLabel().equalsIgnoreCase("Connected")) {
                                        filtersDataModel.setAddedToBottom(true);
                                    }else{
                                        filtersDataModel.setAddedToBottom(false);
                                    }
                                    filtersDataModel.setIconName("connected");
                                }else if(i==1) {
                                    filtersDataModel.setTitle("New");
                                    if(prefsDataManager.getConnectionState().equalsIgnoreCase("new") || prefsDataManager.getNewItemLabel().equalsIgnoreCase("new")) {
                                        filtersDataModel.setAddedToBottom(true);
                                    }else{
                                        filtersDataModel.setAddedToBottom(false);
                                    }
                                    filtersDataModel.setIconName("new");
                                }
                                Timber.d("getbottom "+filtersDataModel.isAddedToBottom());
                                filterList.add(filtersDataModel);
                            }
                            // A 204 response has no body to parse, so the view gets only the two
                            // built-in entries.
                            if(code!=204){
                                JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());

                                // The data value is read as text and parsed again as an array. If
                                // that fails, the outer catch sends the error to the view and no
                                // list is shown.
                                JSONArray jsonArrayData = new JSONArray(jsonObject.getString("data"));
                                for(int i=0;i<jsonArrayData.length();i++){

                                    FiltersDataModel filtersDataModel = new FiltersDataModel();
                                    // Each key is read in its own try, so a missing key leaves
                                    // only that property as the model leaves it, and the other
                                    // keys are still read.
                                    try{
                                        filtersDataModel.setAutoId(""+jsonArrayData.getJSONObject(i).getString("id"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try{
                                        // meta is kept as the JSON text of the array, not as a
                                        // parsed structure.
                                        filtersDataModel.setMeta(""+jsonArrayData.getJSONObject(i).getJSONArray("meta"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try{
                                        filtersDataModel.setDescription(""+jsonArrayData.getJSONObject(i).getString("description"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try{
                                        filtersDataModel.setTitle(""+jsonArrayData.getJSONObject(i).getString("name"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // Server entries are matched by auto id, not by title. For
                                    // example, a connection state of "12" marks the item whose id
                                    // is "12". If no id was set, the concatenation compares
                                    // against the text "null".
                                    if(prefsDataManager.getConnectionState().equalsIgnoreCase(""+filtersDataModel.getAutoId()) || prefsDataManager.getNewItemLabel().equalsIgnoreCase(""+filtersDataModel.getAutoId())) {
                                        filtersDataModel.setAddedToBottom(true);
                                    }else{
                                        filtersDataModel.setAddedToBottom(false);
                                    }
                                    try{
                                        filtersDataModel.setIconName(""+jsonArrayData.getJSONObject(i).getString("icon_name"));
                                    }catch (Exception e){
                                        // a missing icon name is ignored
                                    }

                                    filterList.add(filtersDataModel);
                                }
                            }
                            // The list order is the two built-in entries first, then the server
                            // entries in response order.
                            getAttachedView().showFilters(filterList);
                        }catch (Exception e){
                            e.printStackTrace();
                            // A parsing failure goes down the same error path as a network
                            // failure.
                            getAttachedView().handleRetrofitError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getTopicsUserData error "+e);

                        // The loader is hidden before the error is reported, mirroring the success
                        // path.
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(e);
                    }
                });
    }

}
