/*
 * Fills the @Inject fields of a PendingClaims instance from four providers. injectMembers first
 * passes the network-error and theme-colour providers to the base fragment's injector, then sets
 * the fragment's own presenter, prefs manager and theme colour. The theme-colour provider is used
 * twice, once for the base class and once for the field PendingClaims declares itself, so get() is
 * called twice on it. The static inject methods each set a single field on their own.
 */
package competent.groove.feetport.ui.claimManagment;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.claimManagment.presenter.PendingClaimPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingClaims_MembersInjector implements MembersInjector<PendingClaims> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PendingClaimPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  public PendingClaims_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PendingClaimPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
  }

  /**
   * Only wraps the constructor; the providers are stored and not called until injection.
   */
  public static MembersInjector<PendingClaims> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PendingClaimPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    return new PendingClaims_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, mPrefsManagerProvider);
  }

  public static void injectMPrefsManager(PendingClaims instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    // Each static injector calls get() on its provider once and assigns the result directly.
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectMPresenter(PendingClaims instance,
      Provider<PendingClaimPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(PendingClaims instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * A null instance throws with a message before any provider is called, so nothing is injected
   * partly.
   */
  @Override
  public void injectMembers(PendingClaims instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass's own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsManager = mPrefsManagerProvider.get();
    // This is the field PendingClaims declares itself, which is separate from the one the base
    // injector set at the step above, although both come from the same provider.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
