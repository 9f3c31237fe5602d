/*
 * Fills RoutePlanFragment's injected fields for Dagger. injectMembers rejects a null target,
 * passes the network error and theme colour providers to BaseFragment_MembersInjector for the
 * base-class members, then sets the fragment's theme colour, prefs manager and contacts presenter
 * from providers kept since construction. Static helpers set one of those three fields each.
 */
package competent.groove.feetport.ui.newbeatplan.routeplan;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutePlanFragment_MembersInjector implements MembersInjector<RoutePlanFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Read only when injection runs, never in the constructor.
   */
  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  public RoutePlanFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.contactsPresenterProvider = contactsPresenterProvider;
  }

  public static MembersInjector<RoutePlanFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    return new RoutePlanFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, prefsDataManagerProvider, contactsPresenterProvider);
  }

  @Override
  public void injectMembers(RoutePlanFragment instance) {
    // Checked first, so no provider is called for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme colour provider is queried again here for the fragment's own field, after it was
    // handed to the base-class injector.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    // contactsPresenter must be set before onCreateView calls attachView on it.
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  /**
   * Single-field helper with no null check on the fragment; it overwrites whatever presenter is
   * already there.
   */
  public static void injectContactsPresenter(RoutePlanFragment instance,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  public static void injectModifyThemeColour(RoutePlanFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(RoutePlanFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
