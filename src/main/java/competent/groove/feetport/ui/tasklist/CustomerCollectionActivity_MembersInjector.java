/*
 * Fills the injectable fields of CustomerCollectionActivity from seven Dagger providers. The
 * constructor and create only store the providers, so no dependency is obtained until
 * injectMembers runs. injectMembers first hands four providers to BaseActivity_MembersInjector for
 * the base-activity fields, then calls get() on providers to set this activity's own fields. The
 * prefs provider and the theme provider are each read more than once per call, so whether those
 * fields share one object depends on how the provider is scoped. The static inject methods each
 * set a single field for callers that inject members one at a time.
 */
package competent.groove.feetport.ui.tasklist;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenter;
import competent.groove.feetport.ui.tasklist.presenter.CustomerCollectionPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerCollectionActivity_MembersInjector implements MembersInjector<CustomerCollectionActivity> {
  /**
   * Providers are stored rather than their values, so each get() happens during injectMembers and
   * is repeated on every call.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomerCollectionPresenter> mPresenterProvider;

  private final Provider<BeatFragmentPresenter> beatFragmentPresenterProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  public CustomerCollectionActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomerCollectionPresenter> mPresenterProvider,
      Provider<BeatFragmentPresenter> beatFragmentPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.beatFragmentPresenterProvider = beatFragmentPresenterProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor and returns
   * the result under the MembersInjector interface.
   */
  public static MembersInjector<CustomerCollectionActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomerCollectionPresenter> mPresenterProvider,
      Provider<BeatFragmentPresenter> beatFragmentPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new CustomerCollectionActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider, beatFragmentPresenterProvider, customTapTargetProvider);
  }

  @Override
  public void injectMembers(CustomerCollectionActivity instance) {
    // A null activity is rejected before any provider is touched, so a failed call obtains no
    // dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme provider is read a second time here. An unscoped provider may therefore give this
    // field a different ModifyThemeColour object than the one passed to the base injection.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.beatFragmentPresenter = beatFragmentPresenterProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
  }

  /**
   * Each static inject method below calls get() once and writes exactly one field, without needing
   * an injector instance.
   */
  public static void injectBeatFragmentPresenter(CustomerCollectionActivity instance,
      Provider<BeatFragmentPresenter> beatFragmentPresenterProvider) {
    instance.beatFragmentPresenter = beatFragmentPresenterProvider.get();
  }

  public static void injectCustomTapTarget(CustomerCollectionActivity instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMPresenter(CustomerCollectionActivity instance,
      Provider<CustomerCollectionPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(CustomerCollectionActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(CustomerCollectionActivity instance,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider) {
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
