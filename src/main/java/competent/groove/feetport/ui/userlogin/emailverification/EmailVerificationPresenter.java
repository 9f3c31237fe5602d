/*
 * Presenter for the email verification screen. It keeps the ApiService2 passed to its constructor,
 * and its ApiHeaders field is set by field injection after construction.
 */
package competent.groove.feetport.ui.userlogin.emailverification;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;

import javax.inject.Inject;

public class EmailVerificationPresenter extends BasePresenter<Object> {
    /**
     * The members injector fills this after the constructor returns, so it is still null inside
     * the constructor.
     */
    @Inject
    ApiHeaders apiHeaders;
    private final ApiService2 apiClient2;


    @Inject
    public EmailVerificationPresenter(Context context, DataManager dataManager, ApiService2 apiService2) {
        this.apiClient2 = apiService2;
    }



}
