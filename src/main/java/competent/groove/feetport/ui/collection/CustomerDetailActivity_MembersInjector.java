/*
 * Fills the dependency fields of a CustomerDetailActivity from six Dagger providers. The
 * constructor, or create, stores the providers. injectMembers then writes the four fields
 * BaseActivity declares through BaseActivity_MembersInjector, and afterwards the activity's own
 * six fields through the static helpers below. Each helper asks its provider once per call, so a
 * provider that feeds two fields is asked once for each field. Whether those fields end up with
 * the same object depends on that provider's scope.
 */
package competent.groove.feetport.ui.collection;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerDetailPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomerDetailActivity_MembersInjector implements MembersInjector<CustomerDetailActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Feeds three fields: the base class's mDataManager, and the activity's dataManager and
   * mDataManager. Each gets its own get() call.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  /**
   * Feeds both the base class's mPrefsManager and the activity's prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  /**
   * Feeds the theme field on the base class and the one on the activity.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomerDetailPresenter> mPresenterProvider;

  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  public CustomerDetailActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomerDetailPresenter> mPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.beatActionPresenterProvider = beatActionPresenterProvider;
  }

  /**
   * Returns a new injector holding the given providers; nothing is injected until injectMembers is
   * called.
   */
  public static MembersInjector<CustomerDetailActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomerDetailPresenter> mPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    return new CustomerDetailActivity_MembersInjector(networkErrorProvider, dataManagerAndMDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider, beatActionPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerDetailActivity instance) {
    // A null activity throws NullPointerException with this message before any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base-class fields are filled first, then the activity's own fields from the same
    // provider set.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    injectDataManager(instance, dataManagerAndMDataManagerProvider);
    injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    injectBeatActionPresenter(instance, beatActionPresenterProvider);
  }

  /**
   * Public and static so another injector can set this single field, the way this class calls
   * BaseActivity_MembersInjector's helpers.
   */
  public static void injectMPresenter(CustomerDetailActivity instance,
      Provider<CustomerDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(CustomerDetailActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(CustomerDetailActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectDataManager(CustomerDetailActivity instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Uses the same provider as injectDataManager in injectMembers, but makes its own get() call.
   */
  public static void injectMDataManager(CustomerDetailActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectBeatActionPresenter(CustomerDetailActivity instance,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    instance.beatActionPresenter = beatActionPresenterProvider.get();
  }
}
