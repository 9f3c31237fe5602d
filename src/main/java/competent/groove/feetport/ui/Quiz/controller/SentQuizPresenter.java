/*
 * Asks the server, in a request signed with an SHA-256 token, whether a quiz's answers may be
 * shown, and reports the outcome to the view. showAnswers builds the JSON body and closes the
 * earlier subscription. It then runs the call on the io scheduler and delivers results on the
 * Android main thread. A successful reply marks the quiz "Completed" in DataManager before the
 * view is told, while 204, other failure codes and errors go to the view instead.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.Quiz.view.QuizErrorView;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.net.HttpURLConnection;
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

public class SentQuizPresenter extends BasePresenter<QuizErrorView> {
    DataManager dataManager;
    private ApiService2 apiService;
    /**
     * Holds the request of the latest showAnswers call and is reassigned on each call.
     */
    private Subscription subscription;
    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    public SentQuizPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    @Override
    public void attachView(QuizErrorView mvpView) {
        super.attachView(mvpView);
    }

    public void showAnswers(String quiz_id, String topic_id) {
        try {
            Timber.d("isShowAnswers");
            String tokenVal = "";
            final JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("quiz_id", quiz_id);
                Timber.d("isShowAnswers request_object " + requestObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Create json object and add it to the field 'data'
            JSONObject data = new JSONObject();
            try {
                // The inner request is stored as a string, not a nested object: quiz "q7" becomes
                // {"data":"{\"quiz_id\":\"q7\"}"}.
                data.put("data", "" + requestObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObject postObject = JsonConverter.toGsonObject(data);

            // This must run before subscription is reassigned, because afterwards the earlier
            // request could no longer be reached to close it.
            Closeables.closeQuietly(subscription);
            String salt = dataManager.getApiSalt();
            // The token hashes the inner request text followed by the salt, not the wrapped body:
            // sha256Hex("{\"quiz_id\":\"q7\"}" + salt).
            tokenVal = Sha256Utils.sha256Hex(requestObject + salt);
            Map<String, String> signedHeaders = mApiHeaders.getSignedHeaders(tokenVal);
            // The callbacks touch the view in onNext and onError, which is why results are
            // observed on the main thread.
            subscription = apiService.isShowQuizAnswers(signedHeaders, postObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("isShowAnswers onCompleted ");
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            Timber.d("isShowAnswers onNextinserted ");
                            try {
                                // A value of 204 or a non-success status shows an error to the user.
                                // Any other value updates the local status and notifies the view.
                                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                    getAttachedView().showError("Results can view after quiz completion ");
                                } else if (!response.isSuccessful()) {
                                    getAttachedView().showError("Unable to load results (" + response.code() + ")");
                                } else {
                                    // The local status changes before the view is told, so code
                                    // the view runs next already finds the quiz "Completed".
                                    dataManager.updateQuizCompletedStatus(quiz_id, "Completed");
                                    getAttachedView().showMessage(quiz_id, topic_id);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("isShowAnswers error " + e);
                            // Transport and parse errors go to the view's Retrofit error handler,
                            // and no local status is changed.
                            getAttachedView().handleRetrofitError(e);
                        }
                    });
        } catch (Exception e) {
            // A failure while building or signing the request is printed and dropped, and no view
            // callback happens.
            e.printStackTrace();
        }
    }
}
