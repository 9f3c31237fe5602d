/*
 * Loads the conversation threads for one record and shows them in a ChatsView. loadChats checks
 * that a view is attached, hands any earlier subscription to closeQuietly, shows loading, and
 * calls the API with the user headers. The request runs on the io scheduler and its results reach
 * the main thread. onNext passes the thread list to the view, and onCompleted or onError hides
 * loading, with onError also reporting the failure.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Chats;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.collection.view.ChatsView;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import timber.log.Timber;

public class CustomerChatsPresenter extends BasePresenter<ChatsView> {

  private ApiService2 apiService;
  /**
   * Replaced on every loadChats. The previous value goes to closeQuietly first, and on the first
   * call it is null.
   */
  private Subscription subscription;

  @Inject
  ApiHeaders mApiHeaders;

  @Inject
  public CustomerChatsPresenter(Context context, ApiService2 apiService, DataManager dataManager) {
    this.apiService = apiService;
  }

  public void bindView(ChatsView view) {
    super.attachView(view);
  }

  public void loadChats(String canonical_name, String record_id) {
    checkViewAttached();
    Closeables.closeQuietly(subscription);
    getAttachedView().showLoading();

    // Unlike the beat search, no hash of the request is computed here. The headers come from
    // getUserHeaders alone.
    Map<String, String> headerData =mApiHeaders.getUserHeaders();

    subscription = apiService.getConvergeThreads(headerData, canonical_name, record_id)

        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Chats>() {
          @Override
          public void onCompleted() {
            Timber.d( "Completed successfully");
            getAttachedView().hideLoading();
          }

          @Override
          public void onNext(Chats chats) {
            // Loading is still shown when showChats runs. It is hidden only in onCompleted, which
            // comes after onNext.
            getAttachedView().showChats(chats.data);
          }

          @Override
          public void onError(Throwable e) {
            // Loading is hidden before the error is reported, so an error does not leave loading
            // shown.
            getAttachedView().hideLoading();
            getAttachedView().handleRetrofitError(e);
          }
        });
  }
}
