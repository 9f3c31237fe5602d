/*
 * Drives the sign-up screen's network calls: loading the industry list, submitting a sign-up to
 * either of two endpoints, and checking whether sign-up should be offered. Each request shows the
 * view's loading state, closes whatever request the shared subscription still holds, runs the call
 * on the IO scheduler and delivers results on the Android main thread. There the response is
 * converted to an org.json object and passed to a view callback. A view must be attached and
 * mApiHeaders injected before any request method is called, because both are used at once.
 */
package competent.groove.feetport.ui.signup.presenter;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.signup.model.SignUpModel;
import competent.groove.feetport.ui.signup.view.SignUpView;
import competent.groove.feetport.utils.JsonConverter;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class SignUpPresenter extends BasePresenter<SignUpView> {
    /**
     * One slot shared by all four request methods, so starting any request closes the one still
     * held from an earlier call, whichever method made it.
     */
    private Subscription subscription;
    /**
     * Field-injected rather than set by the constructor, so it stays null until the members
     * injector runs after construction.
     */
    @Inject
    ApiHeaders mApiHeaders;

    private ApiService apiService;
    private PrefsDataManager prefsManager;

    @Inject
    public SignUpPresenter(DataManager dataManager, ApiService apiService, PrefsDataManager prefsManager) {
        this.apiService = apiService;
        this.prefsManager = prefsManager;
    }

    /**
     * Builds two index-aligned lists from the industry_types array: for
     * [{"id":"3","name":"Retail"}] the view gets ["Retail"] and ["3"]. The view is called only
     * after the whole loop, so a missing name or id in any entry throws, is printed and leaves the
     * view without any list.
     */
    private void parseIndustryTypes(JSONObject response) {
        try {
            ArrayList<String> industryTypes = new ArrayList<>();
            ArrayList<String> industryIds = new ArrayList<>();
            JSONArray data_array = response.getJSONArray("industry_types");
            for (int i = 0; i < data_array.length(); i++) {
                industryTypes.add(data_array.getJSONObject(i).getString("name"));
                industryIds.add(data_array.getJSONObject(i).getString("id"));
            }

            getAttachedView().showIndustryTypes(industryTypes, industryIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void attachSignUpView(SignUpView view) {
        super.attachView(view);
    }


    public void getOrganisationList() {
        Timber.d("getOrganisationList");
        // Cancel any previous request before starting a new one
        getAttachedView().showLoading();
        Closeables.closeQuietly(subscription);

        // Headers are read from ApiHeaders at each call rather than kept in the presenter.
        Map<String, String> baseHeaders = mApiHeaders.getBaseHeaders();
        // Subscribe to the new request

        subscription = apiService.getIndustryList(baseHeaders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    // Only logs here. The loading state is cleared in onNext or onError, so a
                    // stream that completes without an item leaves it showing.
                    @Override
                    public void onCompleted() {
                        Timber.d("getDummyData onCompleted ");
                    }

                    @Override
                    public void onNext(JsonObject dummyDataResponse) {
                        Timber.d("getDummyData onNextinserted ");
                        // Loading is hidden before parsing, so a body that fails to parse still
                        // clears the indicator, yet the view gets no industry list.
                        getAttachedView().hideLoading();
                        JSONObject mInsHistoryDtlObj = JsonConverter.toOrgJson(dummyDataResponse);
                        parseIndustryTypes(mInsHistoryDtlObj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getDummyData error" + " " + e);
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(e);
                    }
                });


    }

    public void signUp(SignUpModel signUpModel) {
        Timber.d("signup");
        // Cancel any previous request before starting a new one
        getAttachedView().showLoading();
        Closeables.closeQuietly(subscription);

        Map<String, String> baseHeaders = mApiHeaders.getBaseHeaders();
        // Subscribe to the new request

        subscription = apiService.signUp(baseHeaders, signUpModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("signup onCompleted ");
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        Timber.d("signup onNextinserted ");
                        getAttachedView().hideLoading();
                        // Starts empty so the view still hears the outcome: a body without a
                        // message key, such as {"status":true}, reaches showSignUpMessage as "".
                        String msg = "";
                        try {
                            JSONObject mInsHistoryDtlObj = JsonConverter.toOrgJson(response);
                            msg =mInsHistoryDtlObj.getString("message");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getAttachedView().showSignUpMessage(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("signup error" + " " + e);
                        getAttachedView().hideLoading();
                        // On error the view's shared handler takes over and showSignUpMessage is
                        // not called.
                        getAttachedView().handleRetrofitError(e);
                    }
                });

    }

    /**
     * Follows the same flow and message handling as signUp, differing only in the ApiService
     * endpoint it calls.
     */
    public void signUpV2(SignUpModel signUpModel) {
        Timber.d("signup");
        // Cancel any previous request before starting a new one
        getAttachedView().showLoading();
        Closeables.closeQuietly(subscription);

        Map<String, String> baseHeaders = mApiHeaders.getBaseHeaders();
        // Subscribe to the new request

        subscription = apiService.signUpV2(baseHeaders, signUpModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("signup onCompleted ");
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        Timber.d("signup onNextinserted ");
                        getAttachedView().hideLoading();
                        String msg = "";
                        try {
                            JSONObject mInsHistoryDtlObj = JsonConverter.toOrgJson(response);
                            msg =mInsHistoryDtlObj.getString("message");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getAttachedView().showSignUpMessage(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("signup error" + " " + e);
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(e);
                    }
                });

    }


    /**
     * Expects a boolean under data: {"data":true} stores true as the show-badge preference and
     * then calls showValidationResult(true).
     */
    public void validateSignUp() {
        Timber.d("validateSignUp");
        // Cancel any previous request before starting a new one
        getAttachedView().showLoading();
        Closeables.closeQuietly(subscription);

        Map<String, String> baseHeaders = mApiHeaders.getBaseHeaders();
        // Subscribe to the new request

        subscription = apiService.validateSignUp(baseHeaders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("validateSignUp onCompleted ");
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        Timber.d("validateSignUp onNextinserted ");
                        getAttachedView().hideLoading();
                        try {
                            JSONObject mInsHistoryDtlObj = JsonConverter.toOrgJson(response);
                            // The preference is written before the view is told. If data is absent
                            // or is neither a boolean nor a true/false string, getBoolean throws
                            // first and neither the preference nor the view changes.
                            prefsManager.setShowBadge(mInsHistoryDtlObj.getBoolean("data"));
                            getAttachedView().showValidationResult(mInsHistoryDtlObj.getBoolean("data"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("validateSignUp error" + " " + e);
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(e);
                        // On a network error the view also gets false, after the error handler,
                        // while the stored preference keeps its previous value.
                        getAttachedView().showValidationResult(false
                        );
                    }
                });

    }


}
