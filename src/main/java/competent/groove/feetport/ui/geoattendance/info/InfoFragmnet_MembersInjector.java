/*
 * Fills the injected fields of an InfoFragmnet from six providers held for the injector's
 * lifetime. create and the constructor only store the providers, and nothing is fetched until
 * injection. injectMembers rejects a null target, sets the base fragment's network-error and
 * theme-colour members through BaseFragment_MembersInjector, then assigns this fragment's own
 * fields. Each static helper sets one field from its provider.
 */
package competent.groove.feetport.ui.geoattendance.info;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class InfoFragmnet_MembersInjector implements MembersInjector<InfoFragmnet> {
  /**
   * Used only for the base fragment's member; this fragment has no field of its own for it.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<InfoPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  public InfoFragmnet_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<InfoPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  public static MembersInjector<InfoFragmnet> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<InfoPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new InfoFragmnet_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, mPrefsDataManagerProvider, mDataManagerProvider, customTapTargetProvider);
  }

  @Override
  public void injectMembers(InfoFragmnet instance) {
    // A null target fails here, before any provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class members are set before this class's own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    // This provider is asked twice, once for the base fragment and once here; whether both calls
    // give the same object depends on the provider's scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
  }

  /**
   * Each static helper fetches one value from its provider and assigns the matching field
   * directly.
   */
  public static void injectCustomTapTarget(InfoFragmnet instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMDataManager(InfoFragmnet instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(InfoFragmnet instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMPresenter(InfoFragmnet instance,
      Provider<InfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(InfoFragmnet instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
