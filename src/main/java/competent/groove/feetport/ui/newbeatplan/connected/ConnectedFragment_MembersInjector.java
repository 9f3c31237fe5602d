/*
 * Injects ConnectedFragment's dependencies from three providers. injectMembers fills the
 * base-class network error and theme colour fields through BaseFragment_MembersInjector, then sets
 * the fragment's own theme colour helper and contacts presenter. The fragment's contactsPresenter
 * stays null until this runs, so injection must happen before the presenter is used. The two
 * static helpers each set one of those own fields from a provider passed in.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ConnectedFragment_MembersInjector implements MembersInjector<ConnectedFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  public ConnectedFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    // Providers are only stored here, and values are fetched later, in injectMembers.
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.contactsPresenterProvider = contactsPresenterProvider;
  }

  public static MembersInjector<ConnectedFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    return new ConnectedFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, contactsPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectedFragment instance) {
    // A null fragment fails fast here, before any provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme colour provider is read twice, once for the base-class field above and once here,
    // each with its own get() call.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  /**
   * Sets only contactsPresenter with a single get() call and touches no other field.
   */
  public static void injectContactsPresenter(ConnectedFragment instance,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  public static void injectModifyThemeColour(ConnectedFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
