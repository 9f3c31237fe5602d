/*
 * Fetches details for one beat plan item and passes them to a CustomerDetailView. assignToMe shows
 * a loader and cancels any earlier request, then calls the item endpoint with user headers on an
 * IO thread. On the main thread it shows the customer detail only when the response's status code
 * is 200. Failures of the call itself go to the view's retrofit error handler. The header and form
 * fields are injected after construction, so assignToMe needs both injection and an attached view.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import android.app.Activity;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailResponse;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.newbeatplan.c.CustomerDetailView;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class IntentFilterPresenter extends BasePresenter<CustomerDetailView> {

    /**
     * The only constructor argument that is kept; the data managers and the activity are not
     * stored.
     */
    ApiService2 apiService;

    @Inject
    ApiHeaders mApiHeaders;
    /**
     * Holds the last request so a repeated assignToMe cancels the one still running.
     */
    Subscription subscription;

    @Inject
    FormData formSettings;


    @Inject
    public IntentFilterPresenter(DataManager dataManager, PrefsDataManager prefsDataManager,
                                 Activity mActivity, ApiService2 apiService2) {
        this.apiService = apiService2;

    }


    public void assignToMe(String outletCode, String beatplanItemId){

        try{

            getAttachedView().showLoading();
            Timber.d("assignToMe");

            Closeables.closeQuietly(subscription);
            Map<String, String> headers = mApiHeaders.getUserHeaders();

            // The outlet code and item id are passed to the service unchanged, together with the
            // user headers.
            subscription = apiService.getBeatPlanItemData(headers, outletCode, beatplanItemId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CustomerDetailResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(CustomerDetailResponse customerDetailData) {

                            // The loader is hidden first, whatever the status code turns out to
                            // be.
                            getAttachedView().hideLoading();
                            try{

                                int code = customerDetailData.getStatusCode();


                                // For any status other than 200, the view gets neither detail nor
                                // an error, and only the loader is hidden.
                                if(code==200){

                                    getAttachedView().showCustomerDetail(customerDetailData.getData());
                                }


                            }catch (Exception e){
                                // Exceptions from reading the response are only printed. The inner
                                // hideLoading runs only if printing the trace itself throws.
                                try{
                                    e.printStackTrace();
                                }catch (Exception e1){
                                    e1.printStackTrace();
                                    getAttachedView().hideLoading();
                                }
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error is reported first and the loader is hidden second.
                            getAttachedView().handleRetrofitError(e);
                            getAttachedView().hideLoading();

                        }
                    });

        }catch (Exception e){
            // A failure while setting up the request is printed and swallowed, so the caller gets
            // no signal. If it happens after showLoading, the loader stays visible.
            e.printStackTrace();
        }


    }





}
