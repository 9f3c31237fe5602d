/*
 * Drives the leave-request screen. loadLeavePurposes reads the stored leave purposes and gives the
 * LeavePurposeView both the list and their titles. applyLeave signs the request JSON and posts it.
 * On a response it records each requested day locally through insertLeaveDates and
 * insertLeaveRecord, queuing a proof upload for the first day only. bindView must run first, and
 * mApiHeaders is set by field injection after construction.
 */
package competent.groove.feetport.ui.calender.presenter;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LeavePurpose;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.calender.views.LeavePurposeView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class CalendarPurposePresenter extends BasePresenter<LeavePurposeView> {

    DataManager dataManager;
    private final ApiService2 apiService;
    @Inject ApiHeaders mApiHeaders;

    /**
     * Holds the current applyLeave request; each new call releases the previous one before
     * replacing it.
     */
    private Subscription subscription;

    @Inject
    public CalendarPurposePresenter(DataManager dataManager, ApiService2 apiService) {
        this.dataManager =dataManager;
        this.apiService = apiService;
    }

    public void bindView(LeavePurposeView view) {
        super.attachView(view);
    }


    public void loadLeavePurposes() {
        try {
            RealmResults<LeavePurpose> list=dataManager.getLeavePurposes();

            // Titles are collected in Realm result order, so index i in the title list matches
            // index i in the purpose list passed next.
            ArrayList<String> titles= new ArrayList<>();
            for (int i=0;i<list.size();i++){
                LeavePurpose leavePurpose=list.get(i);
                titles.add(leavePurpose.getTitle());
            }
            getAttachedView().showLeaveNames(titles);
            getAttachedView().showLeavePurposes(list);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Expects the "days" value as a JSON array string, such as ["d1","d2"]. Each entry is passed
     * with its index, so only index 0 can queue a proof upload. A parse failure stops the loop and
     * is only printed; days already handled stay saved.
     */
    private void insertLeaveDates(JSONObject object){
        try {
            JSONArray date_array= new JSONArray(object.getString("days"));
            Timber.d("leavedates "+date_array);
            for (int i=0;i<date_array.length();i++){
                insertLeaveRecord(date_array.getString(i), object,i);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

       /**
        * A date equal to today's local midnight is not after it, so it takes the update path. Any
        * parse or lookup failure in this first block returns without creating a record.
        */
       public void insertLeaveRecord(String date,final JSONObject object,int position){
        try {
            Timber.d("insertleaveData date  "+date);
            Date current_date=DateUtils.getLocalStartOfToday();
            Date selected_date=DateUtils.parseIsoDateTime(date);

            // Dates up to today update the stored record; later dates get a new record
            if (!selected_date.after(current_date)){
                dataManager.updateLeaveStatus(date,AppConstants.statusRejected,object.getString("leave_request_id"));
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        try{

            JSONObject object1= new JSONObject();
            // This generated id is also used for both sync-queue identifiers below, linking the
            // upload task to this record.
            object1.put("id","p_"+DateUtils.getCurrentMillis());
            object1.put("attend_status",""+AppConstants.statusRejected);
            object1.put("created_at",""+DateUtils.createAssignedDateString());
            object1.put("date_for",date);
            object1.put("leave_request_id",object.getString("leave_request_id"));
            object1.put("remarks",object.getString("remarks"));
            // proof is optional: without a "proof" key the record is still saved, just without
            // that field.
            try {
                object1.put("proof",object.getString("proof"));
            }catch (Exception e){
                e.printStackTrace();
            }

            // The sync entry is queued only when the save reports success and only for position 0,
            // so a multi-day leave yields one upload action.
            if (dataManager.saveOrderJson(object1)){
                if (position==0) {
                    SyncQueueManager syncQueueManager = new SyncQueueManager();
                    syncQueueManager.setAction_name(AppConstants.actionUploadProof);
                    syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                    syncQueueManager.setAction_unq_id(object1.getString("id"));
                    syncQueueManager.setTask_unq_id(object1.getString("id"));

                    dataManager.saveSyncQueue(syncQueueManager);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * The server receives the payload serialized as a string under "data", not as a nested object.
     * That same string, with the salt appended, is what gets signed, so the sent and signed text
     * must stay identical.
     */
    public void applyLeave(final JSONObject object){

        try {
            Timber.d("applyLeave "+object);
            checkViewAttached();
            Closeables.closeQuietly(subscription);
            getAttachedView().showLoading();

            JSONObject jsonObject=new JSONObject();

            jsonObject.put("data",object.toString());

            // The request is signed over the payload followed by the API salt
            String api_salt= dataManager.getApiSalt();
            String checksum_string= object.toString()+api_salt;

            String apiSignedSignature = Sha256Utils.sha256Hex(checksum_string);

            Map<String,String> map = mApiHeaders.getSignedHeaders(apiSignedSignature);

            Timber.d("applyLeave map "+map);

            Timber.d("applyLeave request_object "+jsonObject);

            JsonObject mJsonObject = JsonConverter.toGsonObject(jsonObject);

            subscription = apiService.applyLeave(map,mJsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("Completed successfully");
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onNext(JsonObject response) {
                            try {
                                Timber.i("Next event trigger");
                                // The shared static pendingRequests is reset to an empty array
                                // before local records are written. It is cleared on every
                                // response, even if insertLeaveDates fails.
                                AppConstants.pendingRequests= new JSONArray();
                                insertLeaveDates(object);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // Sits outside the try, so the view is told the leave is saved even
                            // when local recording threw.
                            getAttachedView().onLeaveSaved();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });
        }catch (JSONException e){
            e.printStackTrace();
        }
        catch (Exception e){
           e.printStackTrace();
        }
    }

}
