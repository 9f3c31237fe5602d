/*
 * Turns the claim item form into stored claim data. Merchant and tag lists are loaded over the
 * network, an attachment picked by URI is copied into app storage in the background, and the form
 * values are checked and saved through the data manager. Network replies are moved to the main
 * thread before the view or callback is touched, and each request kind keeps its own subscription,
 * so a new call replaces only its own earlier one. The attachment task writes its result into the
 * presenter's name and path fields, and a later task starts from those values. A trip id read from
 * preferences ties new items and attachment names to the current trip.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CadreConveyances;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.claimManagment.adapter.JsonArrayCallback;
import competent.groove.feetport.ui.claimManagment.view.ClaimView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.GstValidator;
import competent.groove.feetport.utils.JsonConverter;

import io.realm.RealmList;

import java.io.File;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class ClaimFormPresenter extends BasePresenter<ClaimView> {

    /**
     * Set through the constructor, while mApiHeaders is filled in after construction by the
     * members injector.
     */
    private final ApiService2 apiService;
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * The file name and path fields are written by SaveAttachmentTask in its onPostExecute.
     */
    String attachmentFileName = "";
    String attachmentPath = "";
    Context context;
    DataManager dataManager;
    PrefsDataManager prefsDataManager;

    /**
     * The merchants request; the tags request has its own, so neither closes the other.
     */
    private Subscription subscription, tagsSubscription;

    @Inject
    public ClaimFormPresenter(DataManager dataManager, ApiService2 apiService, PrefsDataManager prefsDataManager, Context context) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
        this.context = context;
    }

    public void attachView10(ClaimView lovView) {
        super.attachView(lovView);
    }

    /**
     * Any failure in the lookup is logged and turned into a null result, so callers get null for a
     * failed lookup.
     */
    public ClaimTripItemData getTripItem(String trip_id) {
        try {
            ClaimTripItemData infoData = dataManager.getClaimTripItem(trip_id);
            return infoData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * If getCadreInfo returns null, the chained getConveyances call throws and is caught, so the
     * method returns null then too.
     */
    public RealmList<CadreConveyances> getConveyances2(String trip_id) {
        try {
            return dataManager.getCadreInfo(trip_id).getConveyances();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Hands only the reply's "data" array to the callback. A transport error and a reply without a
     * usable "data" array both end in hideLoading and handleRetrofitError, while the success path
     * does not call hideLoading.
     */
    public void fetchMerchants(String merchant_type, final JsonArrayCallback callback) {
        Timber.d("getMerchants");
        checkViewAttached();
        // The earlier request is closed before the field is replaced.
        Closeables.closeQuietly(subscription);

        Map<String, String> headers = mApiHeaders.getUserHeaders();
        subscription = apiService.getClaimMerchants(headers,merchant_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("Completed successfully");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            Timber.i("Next event trigger");
                            JSONObject response = JsonConverter.toOrgJson(jsonObject);
                            Timber.d("getMerchants response "+response);

                            // getJSONArray throws when "data" is missing or is not an array, which
                            // sends control to the catch below.
                            JSONArray data = response.getJSONArray("data");

                            callback.onArrayLoaded(data);

                        } catch (Exception e) {
                            e.printStackTrace();
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    }
                });

    }
    /**
     * Same flow as fetchMerchants but for tag lists. Closing only tagsSubscription lets a
     * merchants request and a tags request be in flight at once.
     */
    public void fetchTags(String type, final JsonArrayCallback callback) {
        Timber.d("getTags");
        checkViewAttached();
        Closeables.closeQuietly(tagsSubscription);

        Map<String, String> headers = mApiHeaders.getUserHeaders();
        tagsSubscription = apiService.getClaimTags(headers,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("Completed successfully");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            Timber.i("Next event trigger");
                            JSONObject response = JsonConverter.toOrgJson(jsonObject);
                            Timber.d("getTags response "+response);

                            JSONArray data = response.getJSONArray("data");

                            callback.onArrayLoaded(data);

                        } catch (Exception e) {
                            e.printStackTrace();
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    }
                });

    }

     public void  saveAttachment(Uri uri){
        try {
            // The task is given its own URI when it is created. A
            // null uri throws on getPath below, and then no task starts.
             Timber.d("saveattachmetn uri path "+uri.getPath());

            // THREAD_POOL_EXECUTOR is used instead of the default serial executor, so this copy
            // can run alongside other AsyncTasks.
            new  SaveAttachmentTask(uri).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Progress is hidden only after the save succeeds. If the save throws, the view shows the
     * error prompt.
     */
    public void saveClaimItem(ClaimTripItemData infoData) {

        try {
            dataManager.saveClaimTripItem(infoData);
            getAttachedView().hideProgress();

        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().showError(R.string.error_prompt);
        }


    }


    /**
     * Checks the form in order: required fields, then numbers, then GST. It stops at the first
     * failure with a view call, and only when all checks pass does it build a ClaimTripItemData
     * and hand it to saveClaimItem. Any unexpected exception, for example a null text argument
     * reaching trim, is logged and nothing is saved.
     */
    public void validateAndSaveClaim(String travelBillProof,String value,Date fromDate,Date toDate,String fromPlace,String toPlace,String mode,String tags,
                                     String merchant,String remarks,String isGst,String gstValue,String type,String attachment_type,String claim_item_id,
                                     String address1,String address2,String city,String country,String state,String postal_code,String distance,String mileage_type,String start_reading,
                                     String end_reading){

        try{

            Timber.d("validate if value "+value);
            Timber.d("validate if from_date "+fromDate);
            Timber.d("validate if to_date "+toDate);
            Timber.d("validate if from_place "+fromPlace);
            Timber.d("validate if to_place "+toPlace);
            Timber.d("validate if mode "+mode);
            Timber.d("validate if merchant "+merchant);
            Timber.d("validate if distance "+distance);
            Timber.d("validate if mileage_type "+mileage_type);
            Timber.d("validate if start_reading "+start_reading);
            Timber.d("validate if end_reading "+end_reading);

            // All text fields are trimmed, so whitespace-only values fail this check.
            if(value.trim().length()==0||
            fromDate== null||toDate==null||fromPlace.trim().length()==0
                    ||toPlace.trim().length()==0||mode.trim().length()==0||
            merchant.trim().length()==0||distance.trim().length()==0||mileage_type.trim().length()==0||
            start_reading.trim().length()==0||end_reading.trim().length()==0){

                Timber.d("validate if required");

                getAttachedView().showEmptyState();
                return;
            }
            // The first two conditions are already true after the required check, so distance
            // alone chooses the branch: a distance of "none", in any letter case, skips the
            // numeric checks.
            if(value.trim().length()!=0&&distance.trim().length()!=0&&
            !distance.equalsIgnoreCase("none")){

                // A non-numeric value or distance is reported through showEmptyState.
                // Nothing is saved.
                double value_d;
                double distance_d;
                try {
                    value_d = Double.parseDouble(value);
                    distance_d = Double.parseDouble(distance);
                } catch (NumberFormatException e) {
                    getAttachedView().showEmptyState();
                    return;
                }

                // Values below 1 are rejected. "0.5" parses to 0.5 and is refused, while "1"
                // passes; distance follows the same rule.
                if(value_d<1){
                    getAttachedView().showEmptyState();
                    return;
                }
                if(distance_d<1){
                    getAttachedView().showEmptyState();
                    return;
                }

                Timber.d("validate else required");
                // With isGst "1", a blank GST number is reported as empty. Any other isGst value
                // skips both GST checks.
                if(isGst.equalsIgnoreCase("1")&&gstValue.trim().length()==0){

                    getAttachedView().showEmptyState();
                    return;

                }
                // Text that fails GstValidator.isValid ends the method here with showProgress, and
                // no item is built.
                if(isGst.equalsIgnoreCase("1")&&gstValue.trim().length()!=0&&!GstValidator.isValid(gstValue)){

                    getAttachedView().showProgress();

                    return;

                }



            }else{
                // Reached when distance is "none". Here value has only been checked for being
                // non-blank; it is parsed further down.
                Timber.d("validate else required");

                if(isGst.equalsIgnoreCase("1")&&gstValue.trim().length()==0){

                    getAttachedView().showEmptyState();
                    return;

                }
                if(isGst.equalsIgnoreCase("1")&&gstValue.trim().length()!=0&&!GstValidator.isValid(gstValue)){

                    getAttachedView().showProgress();
                    return;
                }



            }

            try{

                ClaimTripItemData infoData = new ClaimTripItemData();
                 infoData.setFrom_date(fromDate);
                 infoData.setFrom_place(fromPlace);
                 infoData.setTo_date(toDate);
                 infoData.setTo_place(toPlace);
                infoData.setGst_value(gstValue);
                Timber.d("claim_item_id  "+claim_item_id);
                Timber.d("claim_item_id tripiddddd "+prefsDataManager.getMessageText());



                try{
                    // A null or blank claim_item_id gets a new id of "cl_" followed by the current
                    // epoch seconds. A non-blank id is kept, so an existing item's id is passed on
                    // to the save.
                    if(claim_item_id!=null){
                        if(claim_item_id.trim().length()==0){
                            infoData.setId("cl_"+DateUtils.getEpochSeconds());

                        }else{
                            infoData.setId(claim_item_id);
                        }
                    }else{
                        infoData.setId("cl_"+DateUtils.getEpochSeconds());
                    }
                }catch (Exception e){
                    // If building the id throws, a fresh "cl_" id is used instead.
                    e.printStackTrace();
                    infoData.setId("cl_"+DateUtils.getEpochSeconds());

                }
                Timber.d("claim_item_id  get "+infoData.getId());


                infoData.setIs_gst(isGst);
                infoData.setMerchant(merchant);
                infoData.setMode(mode);
                infoData.setRemarks(remarks);
                infoData.setTags(tags);
                // Every item saved here gets status "Submit".
                infoData.setStatus("Submit");
                infoData.setTravel_bill_proof(travelBillProof);

                infoData.setType(type);

                infoData.setAttachment_type(attachment_type);

                infoData.setAddress1(address1);

                infoData.setAddress2(address2);

                infoData.setCity(city);

                infoData.setState(state);

                infoData.setPostal_code(postal_code);

                infoData.setCountry(country);

                infoData.setDistance(distance);

                infoData.setMileage_type(mileage_type);

                infoData.setStart_reading(start_reading);

                infoData.setEnd_reading(end_reading);

                // The trip id comes from the same preference value used in attachment names, so an
                // item and its attachments carry the same trip id.
                infoData.setTrip_id(prefsDataManager.getMessageText());

                // When this parse fails, nothing is saved and showEmptyState is called. This can happen
                // on the branch that skipped the numeric check.
                try{
                    infoData.setValue(Double.parseDouble(value));
                }catch (Exception e){
                    e.printStackTrace();
                    getAttachedView().showEmptyState();
                    return;
                }

                // saveClaimItem hides progress on success or shows the error prompt on failure.
                saveClaimItem(infoData);

            }catch (Exception e){
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Copies the picked file into internal storage off the main thread. onPreExecute shows
     * loading, doInBackground picks a free name and copies, and onPostExecute writes the result
     * into the presenter fields and reports it to the view. The URI comes from the constructor,
     * not from execute's arguments.
     */
    private class  SaveAttachmentTask extends AsyncTask<String, String, String> {

        private final Uri uri;
        /**
         * Captured from the presenter's last saved name and path when the task object is created.
         */
        private String fileName = attachmentFileName;
        private String filePath = attachmentPath;

        SaveAttachmentTask(Uri uri) {
            this.uri = uri;
        }

        /**
         * String.concat throws on a null argument, so a null trip id or extension throws here.
         * Inside doInBackground that exception is caught and leaves the starting name and path.
         */
        private String attachmentName(int claimCount, String fileExtension) {
            // <trip id>_<item number>_<user id>_ca.<extension>
            return prefsDataManager.getMessageText().concat("_"+claimCount).concat("_"+dataManager.getLoginUserId()).concat("_ca.").concat(fileExtension);
        }

        @Override
        protected String doInBackground(String... params) {

            Timber.d("fileAttachmentUri: " + uri.toString());

            String fileExtension =  FileUtils.getFileExtension(context,uri);

            Timber.d("fileAttachmentUri: FilePath fileExtension " + fileExtension);

            try{
                // The item number is the stored item count plus one. With 2 items for trip "T1",
                // user "42" and a pdf, the name is "T1_3_42_ca.pdf". If a stored file already
                // has that name, the next free item number is used.
                int claimCount = dataManager.getClaimTripItems(prefsDataManager.getMessageText()).size()+1;

                String name = attachmentName(claimCount, fileExtension);
                // Each taken name raises the item number by one. If "T1_3_42_ca.pdf" exists,
                // "T1_4_42_ca.pdf" is tried next, until a name is free.
                while (new File(FileUtils.getInternalFilePath(context, name)).exists()) {
                    name = attachmentName(++claimCount, fileExtension);
                }

                // The copy uses the name that passed the existence check. getInternalFilePath is
                // asked again below, so the stored path matches the copied file.
                boolean fileSaved = FileUtils.saveFileInCache(uri, ""+name, context);

                // Name and path change together, only when the copy succeeds. After a failed copy,
                // the previous name and path are reported.
                if (fileSaved) {

                    fileName = name;
                    filePath = FileUtils.getInternalFilePath(context, ""+name);
                    Timber.d("fileAttachmentUri: fileSaved " + filePath);
                }

            }catch (Exception e){
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Timber.d("saveAsyncAttachment post");
            try{
                attachmentFileName = fileName;
                attachmentPath = filePath;
                getAttachedView().hideLoading();
                getAttachedView().showMessage(fileName,filePath);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Timber.d("saveAsyncAttachment pre");
            getAttachedView().showLoading();

        }
    }
}
