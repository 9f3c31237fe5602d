/*
 * Drives the finalize screen in two ways. fetchCollectionData resolves a value from a stored form
 * by its label and passes it to showUsername, which shows it on the attached view with the
 * logged-in username. sendTemplatesMessage builds a JSON body, signs it with the API salt and
 * reports the server reply to the view on the main thread. The subscription field holds the
 * current send, and a new send closes it first.
 */
package competent.groove.feetport.ui.manuals.customer.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.manuals.customer.views.CustomerActionView;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class FinalizePresenter extends BasePresenter<CustomerActionView> {
    DataManager dataManager;
    /**
     * Injected after construction by FinalizePresenter_MembersInjector, so it is still null inside
     * the constructor.
     */
    @Inject
    ApiHeaders apiHeaders;
    ApiService2 apiService;
    /**
     * The current send request, replaced on each sendTemplatesMessage call after the previous one
     * is closed.
     */
    Subscription subscription;


    @Inject
    public FinalizePresenter(Context mContext, DataManager dataManager, ApiService2 service) {
        this.apiService = service;
        this.dataManager = dataManager;
    }


    @Override
    public void attachView(CustomerActionView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * Finds the field whose label equals label, ignoring case, and reads that field's column from
     * formData. Example: if the field labelled Email maps to COL3, the value stored under COL3 is
     * shown. A missing form or a null label name throws, the exception is only printed, and
     * nothing is shown.
     */
    public void fetchCollectionData(String canonical_name, String label, HashMap<String,String>formData) {

        try {

            Timber.d("getCollectionDynamicData name   " + canonical_name);

            FormsMetaData mFormData = dataManager.getFormsMetaDataByUid(canonical_name);
            String columnName = "COL0";

            for (int i = 0; i < mFormData.getFields().size(); i++) {
                String mLabelName = mFormData.getFields().get(i).getLabel_name();
                Timber.d("getCollectionDynamicData label_name   " + mLabelName);

                if (mLabelName.equalsIgnoreCase(label)) {
                    columnName = mFormData.getFields().get(i).getColumn_name();
                    break;
                }

            }

            // the value is read from the matched column, or the first column if none matches
            String columnValue = formData.get(columnName);

            Timber.d("getCollectionDynamicData value   " + columnValue);
            // A missing column entry is shown as the text "null".
            showUsername("Username", columnValue + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes value and the logged-in user's username to the view's showDynamicData. Any exception,
     * such as a null logged-in user, is printed and nothing is shown.
     */
    public void showUsername(String name, String value) {
        try {
            String username = dataManager.getLoginUserLogged().getUsername();

            Timber.d("getCollectionDynamicData name   " + username);

            getAttachedView().showDynamicData(value, username);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The body takes subject from email, content from mobile, plus file_url and type. A null type
     * throws at equalsIgnoreCase and lands in the NullPointerException handler below.
     */
    public void sendTemplatesMessage( String type, String fileUrl, String email, String mobile) {
        try {

                JSONObject emailBody = new JSONObject();

                // Each value is joined with an empty string, so a null argument is sent as the
                // text null.
                emailBody.put("subject", "" + email);
                if (type.equalsIgnoreCase("email"))
                    emailBody.put("to", "");
                else
                    emailBody.put("to", "");

                emailBody.put("content", "" + mobile);
                emailBody.put("file_url", "" + fileUrl);
                emailBody.put("type", "" + type);


                JSONObject object5 = new JSONObject();
                try {
                    // The inner body is placed under the data key as a JSON string, not as a
                    // nested object.
                    object5.put("data", "" + emailBody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                JsonObject finalObject = JsonConverter.toGsonObject(object5);
                // The previous subscription is closed before a new one is stored, so the field
                // never refers to more than one send.
                Closeables.closeQuietly(subscription);
                String apiSalt = dataManager.getApiSalt();

                // The signature is the SHA-256 hex of the inner body's JSON text followed by the
                // salt; that same text is what goes under data.
                String signature = Sha256Utils.sha256Hex(emailBody + apiSalt);

                Map<String, String> headers = apiHeaders.getSignedHeaders(signature);
                // The request runs on the IO scheduler and the callbacks run on the Android main
                // thread, so they can update the view.
                subscription = apiService.sendTemplateMessage(headers, finalObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<JsonObject>>() {
                            @Override
                            public void onNext(Response<JsonObject> httpResponse) {

                                try {
                                    getAttachedView().hideLoading();
                                    int statusCode = httpResponse.code();
                                    if (statusCode == HttpURLConnection.HTTP_NO_CONTENT) {
                                        getAttachedView().showError(R.string.error_no_content);
                                        return;
                                    } else {


                                        JSONObject data = JsonConverter.toOrgJson(httpResponse.body());

                                        Timber.d("sendTemplatesMessage data " + data);
                                        getAttachedView().showError("Sent successfully");
                                        getAttachedView().close();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                getAttachedView().hideLoading();
                                // Transport failures arrive here, and the loading indicator is
                                // hidden before the view handles the error.
                                getAttachedView().handleRetrofitError(e);

                            }

                            @Override
                            public void onCompleted() {


                            }
                        });

            } catch (NullPointerException e) {

                // A NullPointerException, for example from a null type, is printed apart from
                // other failures. If the failure happens before subscribe, no request is sent.
                e.printStackTrace();
            } catch (Exception exp) {
                exp.printStackTrace();
            }

    }
}
