/*
 * Fills the injected fields of OrderDetailViewActivity from Dagger providers. The BaseActivity
 * fields are set first through BaseActivity_MembersInjector, then the presenter, preferences and
 * data manager fields declared on the activity itself. The static inject methods each set a single
 * field. onCreate triggers this through activityComponent().inject, which has to happen before the
 * presenter is attached or used.
 */
package competent.groove.feetport.ui.collection;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerOrderDetailPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailViewActivity_MembersInjector implements MembersInjector<OrderDetailViewActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomerOrderDetailPresenter> mPresenterProvider;

  /**
   * The providers are only stored here; get() is called only when injecting.
   */
  public OrderDetailViewActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomerOrderDetailPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * This factory takes the same parameters in the same order as the constructor.
   */
  public static MembersInjector<OrderDetailViewActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomerOrderDetailPresenter> mPresenterProvider) {
    return new OrderDetailViewActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailViewActivity instance) {
    // A null target is rejected with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The DataManager and PrefsDataManager providers are each asked twice: once here for the
    // BaseActivity fields and again below for the activity's own fields. Whether the two fields
    // share an instance depends on what each get() returns.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsManager = mPrefsManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Each static method sets one field from its own get() call, for callers that inject fields one
   * at a time.
   */
  public static void injectMDataManager(OrderDetailViewActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsManager(OrderDetailViewActivity instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectMPresenter(OrderDetailViewActivity instance,
      Provider<CustomerOrderDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
