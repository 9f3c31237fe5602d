/*
 * Fills the injected fields of a SentClaims instance, taking each dependency from its own
 * Provider. The constructor and create only store the providers, and nothing is obtained until
 * injectMembers runs. injectMembers first fills the BaseFragment fields through
 * BaseFragment_MembersInjector, then this class's own fields through the static inject methods.
 */
package competent.groove.feetport.ui.claimManagment;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.claimManagment.presenter.SentClaimPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SentClaims_MembersInjector implements MembersInjector<SentClaims> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<SentClaimPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<CustomTapTarget> tapTargetProvider;

  public SentClaims_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SentClaimPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.tapTargetProvider = tapTargetProvider;
  }

  public static MembersInjector<SentClaims> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SentClaimPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    return new SentClaims_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, mPrefsManagerProvider, tapTargetProvider);
  }

  @Override
  public void injectMembers(SentClaims instance) {
    // A null instance fails here with a NullPointerException carrying this message, before any
    // provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base fields are filled first. The ModifyThemeColour provider is queried for both the base
    // field and, on the last line, this class's own field, so get() runs twice and the provider's
    // scope decides whether both fields receive the same object.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectMPrefsManager(instance, mPrefsManagerProvider);
    injectTapTarget(instance, tapTargetProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
  }

  /**
   * Each static helper calls get() once at injection time and assigns the result directly, so the
   * target fields must not be private.
   */
  public static void injectMPrefsManager(SentClaims instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectMPresenter(SentClaims instance,
      Provider<SentClaimPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(SentClaims instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectTapTarget(SentClaims instance,
      Provider<CustomTapTarget> tapTargetProvider) {
    instance.tapTarget = tapTargetProvider.get();
  }
}
