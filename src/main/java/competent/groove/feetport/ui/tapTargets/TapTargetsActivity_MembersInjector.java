/*
 * Fills a TapTargetsActivity's injected fields from six providers. It first fills the four fields
 * declared on BaseActivity through that class's injector, then the four fields of this activity.
 * The preferences and theme-colour providers feed both levels, so each is asked twice per
 * injection. The static inject helpers set one field each, for callers that inject fields
 * separately.
 */
package competent.groove.feetport.ui.tapTargets;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.tapTargets.presenter.TapTargetsPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TapTargetsActivity_MembersInjector implements MembersInjector<TapTargetsActivity> {
  /**
   * Providers are held rather than resolved, so each injectMembers call does a fresh get.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TapTargetsPresenter> mPresenterProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  /**
   * Only stores the providers; none is resolved here.
   */
  public TapTargetsActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TapTargetsPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  /**
   * Factory equivalent to the constructor, with the same parameter order.
   */
  public static MembersInjector<TapTargetsActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TapTargetsPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new TapTargetsActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider,
        customTapTargetProvider);
  }

  @Override
  public void injectMembers(TapTargetsActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, and the activity's own fields follow.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    // mPrefsManagerProvider, like modifyThemeColourProvider below, was already used for a base
    // field above. Whether both fields hold the same object depends on how the provider is scoped.
    instance.mPrefsManager = mPrefsManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each static helper sets one field from a fresh provider get, without the null check done in
   * injectMembers.
   */
  public static void injectMPresenter(
      TapTargetsActivity instance, Provider<TapTargetsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPrefsManager(
      TapTargetsActivity instance, Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectCustomTapTarget(
      TapTargetsActivity instance, Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectModifyThemeColour(
      TapTargetsActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
