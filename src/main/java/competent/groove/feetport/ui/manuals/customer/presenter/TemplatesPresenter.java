/*
 * Fetches message templates from the server, filtered by status and tag, and passes the resulting
 * JSON array to the attached CustomerFormsView. fetchTemplates closes any earlier request, sends a
 * new one with the user headers and handles the reply on the main thread. Errors are sent to the
 * view's handleRetrofitError.
 */
package competent.groove.feetport.ui.manuals.customer.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.manuals.customer.views.CustomerFormsView;
import competent.groove.feetport.utils.JsonConverter;

import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class TemplatesPresenter extends BasePresenter<CustomerFormsView> {

    @Inject
    ApiHeaders mApiHeaders;
    private ApiService2 apiService;
    private Subscription subscription;

    @Inject
    public TemplatesPresenter(Context mContext, ApiService2 apiService) {
        this.apiService = apiService;
    }


    @Override
    public void attachView(CustomerFormsView mvpView) {
        super.attachView(mvpView);
    }


    public void fetchTemplates(String lastStatus, String lastTag) {
        Timber.d("getTemplatesData");
        // The previous subscription is closed before a new one is stored, so the field never holds
        // more than one request.
        Closeables.closeQuietly(subscription);

        Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService.getTemplates(headers, lastStatus, lastTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> httpResponse) {

                        try {
                            getAttachedView().hideLoading();
                            int statusCode = httpResponse.code();
                            // A reply has three outcomes: 204 shows the no-content message, other
                            // unsuccessful codes are wrapped in an HttpException for the same
                            // handler used for transport errors, and a successful reply passes the
                            // data array on.
                            if (statusCode == HttpURLConnection.HTTP_NO_CONTENT) {
                                getAttachedView().showError(R.string.error_no_content);
                                return;
                            } else if (!httpResponse.isSuccessful()) {
                                getAttachedView().handleRetrofitError(new HttpException(httpResponse));
                            } else {
                                JSONObject data = JsonConverter.toOrgJson(httpResponse.body());
                                Timber.d("templatesData " + data);
                                // A body without a data array throws JSONException, which is
                                // printed, and showCustomers is not called.
                                getAttachedView().showCustomers(data.getJSONArray("data"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and conversion failures go straight to the view.
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {


                    }
                });

    }


}
