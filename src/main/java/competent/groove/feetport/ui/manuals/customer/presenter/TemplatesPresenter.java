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

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import r.l_2;

import s.i_2;

/**
 * Loads the template list and passes its "data" array to the attached CustomerFormsView.
 */
public class TemplatesPresenter extends BasePresenter<CustomerFormsView> {

    @Inject
    ApiHeaders mApiHeaders;
    private ApiService2 apiService;
    private i_2 subscription;

    @Inject
    public TemplatesPresenter(Context mContext, ApiService2 apiService) {
        this.apiService = apiService;
    }


    @Override
    public void attachView(CustomerFormsView mvpView) {
        super.attachView(mvpView);
    }


    public void fetchTemplates(String lastStatus, String lastTag) {
        t.a.a.d("getTemplatesData");
        // Closes any earlier request first, so an older response cannot overwrite the list.
        Closeables.closeQuietly(subscription);

        // This is the first use of mApiHeaders, which is set by field injection after the
        // constructor.
        Map<String, String> headers = mApiHeaders.getUserHeaders();

        // Exceptions thrown while building the request are not caught here; loadTemplates catches
        // them.
        subscription = apiService.getTemplates(headers, lastStatus, lastTag)
                .v(s.o.a.b())
                .l(s.j.b.a.b())
                .q(new s.c<l_2<JsonObject>>() {
                    @Override
                    public void s(l_2<JsonObject> httpResponse) {

                        try {
                            getAttachedView().hideLoading();
                            int statusCode = httpResponse.b();
                            if (statusCode == 204) {
                                getAttachedView().showError(R.string.error_no_content);
                                return;
                            } else {
                                JSONObject data = JsonConverter.toOrgJson(httpResponse.a());
                                t.a.a.d("templatesData " + data);
                                // A body without a "data" array throws and is caught, so the view
                                // is not updated.
                                getAttachedView().showCustomers(data.getJSONArray("data"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void a() {


                    }
                });

    }


}
