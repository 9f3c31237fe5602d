/*
 * Fills a CustomerInfoFragment's injected fields from four providers. injectMembers delegates the
 * BaseFragment fields first, then sets the presenter, the prefs manager and the fragment's own
 * modifyThemeColour field. The static methods each set one field.
 */
package competent.groove.feetport.ui.collection.fragments;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CollectionDetailPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerInfoFragment_MembersInjector implements MembersInjector<CustomerInfoFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CollectionDetailPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public CustomerInfoFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CollectionDetailPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  /**
   * Only forwards the providers; nothing is obtained from them until injection runs.
   */
  public static MembersInjector<CustomerInfoFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CollectionDetailPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new CustomerInfoFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(CustomerInfoFragment instance) {
    // Fails fast on a null target before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    // The subclass's own modifyThemeColour field is filled separately from the base one, so the
    // provider's get runs twice per injection.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each static setter invokes its provider's get once per call and assigns the result to one
   * field.
   */
  public static void injectMPresenter(CustomerInfoFragment instance,
      Provider<CollectionDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPrefsDataManager(CustomerInfoFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(CustomerInfoFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
