/*
 * Backs the contact filter editor for a ContactsListView. It creates and updates saved beat plan
 * filters on the server and supplies the choices the editor shows. saveFilter and updateFilter
 * build a data object and send its JSON text as the string value of a top-level data key. The same
 * text plus the stored API salt is signed with SHA-256 for the signed headers. Both methods share
 * one subscription, so starting either cancels any request still running. loadFormFields lists
 * field labels from locally stored form metadata, and loadOperandLabels picks operator names by
 * interface type. bindView must come first, since results go through getAttachedView().
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.newbeatplan.c.ContactsListView;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import timber.log.Timber;

public class NewFiltersPresenter extends BasePresenter<ContactsListView> {

    ApiService2 apiService;
    PrefsDataManager prefsDataManager;
    @Inject
    ApiHeaders apiHeaders;

    /**
     * Shared by saveFilter and updateFilter; whichever runs last replaces and cancels the earlier
     * request.
     */
    Subscription subscription;
    /**
     * Supplies the API salt for signing and the locally stored form metadata.
     */
    DataManager dataManager;



    @Inject
    public NewFiltersPresenter(Context context, DataManager dataManager,
                            PrefsDataManager prefsDataManager, ApiService2 apiService2) {
        this.prefsDataManager = prefsDataManager;
        this.dataManager = dataManager;
        this.apiService = apiService2;

    }



    public void bindView(ContactsListView mvpView) {
        super.attachView(mvpView);

    }



    /**
     * Sends a new filter built from the caller's operand array, name, description and icon name.
     * The channel id is sent as the canonical name.
     */
    public void saveFilter(JSONArray operandJsonArray, String filterName, String filterDescription, String iconName) {

        getAttachedView().showLoading();

        JSONObject dataObject = new JSONObject();
        try {

            dataObject.put("meta", operandJsonArray);
            dataObject.put("canonical_name", ""+prefsDataManager.getChannelId());
            dataObject.put("name", ""+filterName);
            dataObject.put("description", ""+filterDescription);
            dataObject.put("icon_name", ""+iconName);

        } catch (Exception e) {
            // A failing put is only printed, and the object is sent with whatever keys were added
            // before the failure.
            e.printStackTrace();
        }

        JSONObject object = new JSONObject();

        try {
            // data is stored as the inner object's JSON string, not as a nested object, so the
            // server receives a string field.
            object.put("data", "" + dataObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject jsonObject = JsonConverter.toGsonObject(object);

        Closeables.closeQuietly(subscription);
        String salt = dataManager.getApiSalt();
        // The signed text is exactly the inner JSON string followed by the salt, the same text
        // placed under data. dataObject must not change between building the body and signing it,
        // or the signed text and the sent text would differ.
        String stringUpdated = dataObject + salt;
        String signature = Sha256Utils.sha256Hex(stringUpdated);
        Map<String, String> headers = apiHeaders.getSignedHeaders(signature);
        subscription = apiService.saveBeatPlanFilter(headers, jsonObject)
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
                        try {

                            getAttachedView().hideLoading();
                            int responseStatus = jsonObjectApiResponse.code();
                            // A non-2xx response is wrapped in an HttpException for the view's
                            // handler. A 204 response skips parsing.
                            if (!jsonObjectApiResponse.isSuccessful()) {
                                getAttachedView().handleRetrofitError(new HttpException(jsonObjectApiResponse));
                            } else if (responseStatus != 204) {

                                JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());

                                // The response data is parsed but nothing is passed to the view. A
                                // parsing failure is only printed, so on success the view sees
                                // nothing beyond the hidden loader.
                                JSONObject jsonObjectDta = new JSONObject(jsonObject.getString("data"));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getTopicsUserData error " + e);

                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(e);
                    }
                });

    }

    /**
     * Returns whatever the local DataManager holds for that uid, with no network call.
     */
    public FormsMetaData getFormsMetaData(String formUid){
        FormsMetaData formsMetaData = dataManager.getFormsMetaDataByUid(formUid);
        return formsMetaData;
    }


    /**
     * The view receives three parallel structures: labels in field order with a "Select"
     * placeholder first, label to interface id, and label to column name. The column map has no
     * "Select" entry. If the metadata lookup fails, the outer catch prints the error and the view
     * is not updated.
     */
    public void loadFormFields(String selectedFormUid){

        try{

            FormsMetaData  formsMetaData = getFormsMetaData(selectedFormUid);
            ArrayList<String> contactNames = new ArrayList<>();
            contactNames.add("Select");
            HashMap<String, String> contactInterfaceObj = new HashMap<>();
            HashMap<String, String> contactColumnNameObj = new HashMap<>();
            contactInterfaceObj.put("Select","Select");
            for (int i=0;i<formsMetaData.getFields().size();i++){



                try{

                    // For example, a field labelled City with interface id 1 and column c_city
                    // gives the list [Select, City], the interface map {Select=Select, City=1} and
                    // the column map {City=c_city}. A repeated label appears twice in the list,
                    // but its map entries keep only the later field's values.
                    contactNames.add(""+formsMetaData.getFields().get(i).getLabel_name());
                    contactInterfaceObj.put(""+formsMetaData.getFields().get(i).getLabel_name(),formsMetaData.getFields().get(i).getInterface_id()+"");
                    contactColumnNameObj.put(""+formsMetaData.getFields().get(i).getLabel_name(),formsMetaData.getFields().get(i).getColumn_name()+"");




                }catch (Exception e){
                    // A field that fails to read is skipped, and the remaining fields are still
                    // listed.
                    e.printStackTrace();
                }


            }
            try{
                getAttachedView().showContactsFilters(contactNames,contactInterfaceObj,contactColumnNameObj);
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Maps an interface type code to its operator names, with "Select" always first. A code not
     * listed below gets only "Select". A null argument throws, the exception is caught, and the
     * view is not updated.
     */
    public void loadOperandLabels(String contactFieldInterfaceType){

        try{

            ArrayList<String> operandNames =  new ArrayList<>();
            operandNames.add("Select");

            Timber.d("getLabels getOperandsList  interface_type  "+contactFieldInterfaceType);


            // Codes are compared as text, ignoring case. For example, "43" gets the six text
            // operators and "17" gets the eight date operators.
            if(contactFieldInterfaceType.equalsIgnoreCase("1") ||
                    contactFieldInterfaceType.equalsIgnoreCase("43") || contactFieldInterfaceType.equalsIgnoreCase("42")
                    || contactFieldInterfaceType.equalsIgnoreCase("78") || contactFieldInterfaceType.equalsIgnoreCase("79")
                    || contactFieldInterfaceType.equalsIgnoreCase("89") || contactFieldInterfaceType.equalsIgnoreCase("5")
                    ||contactFieldInterfaceType.equalsIgnoreCase("6")){
                operandNames.add("contains");
                operandNames.add("does not contains");
                operandNames.add("is not empty");
                operandNames.add("is empty");
                operandNames.add("equal to");
                operandNames.add("not equal to");

            }else if(contactFieldInterfaceType.equalsIgnoreCase("17")){

                operandNames.add("today");
                operandNames.add("yesterday");
                operandNames.add("last 3 days");
                operandNames.add("last 7 days");
                operandNames.add("last 30 days");
                operandNames.add("is before");
                operandNames.add("is after");
                operandNames.add("is between");


            }else if(contactFieldInterfaceType.equalsIgnoreCase("4") || contactFieldInterfaceType.equalsIgnoreCase("47")){

                operandNames.add("greater then");
                operandNames.add("greater than equal to");
                operandNames.add("less than");
                operandNames.add("less than equal to");
                operandNames.add("between");

            }else if(contactFieldInterfaceType.equalsIgnoreCase("18")){

                operandNames.add("equal to");
                operandNames.add("not equal to");


            }


            // The operator list is sent through showContactNames, the same view callback as used
            // for contact names.
            getAttachedView().showContactNames(operandNames);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Works like saveFilter but sends the filter id as auto_id instead of name, description and
     * icon. It uses the same signing scheme and the same response handling.
     */
    public void updateFilter(JSONArray orJsonArray,String filterID) {

        getAttachedView().showLoading();

        JSONObject dataObject = new JSONObject();
        try {

            // The caller's array goes under meta, as in saveFilter; the channel id is again sent
            // as text.
            dataObject.put("meta", orJsonArray);
            dataObject.put("canonical_name", ""+prefsDataManager.getChannelId());
            dataObject.put("auto_id", ""+filterID);

        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject object = new JSONObject();

        try {
            object.put("data", "" + dataObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject jsonObject = JsonConverter.toGsonObject(object);

        Closeables.closeQuietly(subscription);
        String salt = dataManager.getApiSalt();
        // As in saveFilter, the signature covers the inner JSON text followed by the salt, which
        // matches the data value sent.
        String stringUpdated = dataObject + salt;
        String signature = Sha256Utils.sha256Hex(stringUpdated);
        Map<String, String> headers = apiHeaders.getSignedHeaders(signature);
        subscription = apiService.updateBeatPlanFilter(headers, jsonObject)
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
                        try {

                            getAttachedView().hideLoading();
                            int responseStatus = jsonObjectApiResponse.code();
                            if (!jsonObjectApiResponse.isSuccessful()) {
                                // A non-2xx response goes to the view as an HttpException; a
                                // successful response only hides the loader.
                                getAttachedView().handleRetrofitError(new HttpException(jsonObjectApiResponse));
                            } else if (responseStatus != 204) {

                                JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());

                                JSONObject jsonObjectDta = new JSONObject(jsonObject.getString("data"));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getTopicsUserData error " + e);

                        // A transport failure hides the loader and then reports the error to the
                        // view.
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(e);
                    }
                });
    }
}
