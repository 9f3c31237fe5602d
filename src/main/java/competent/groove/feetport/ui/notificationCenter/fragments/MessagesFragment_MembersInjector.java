/*
 * Fills MessagesFragment's injected fields. It sets the two BaseFragment fields through
 * BaseFragment_MembersInjector, then sets mPresenter from its own provider. The static
 * injectMPresenter sets only that one field.
 */
package competent.groove.feetport.ui.notificationCenter.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.MessagesPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<MessagesPresenter> mPresenterProvider;

  public MessagesFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MessagesPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MessagesPresenter> mPresenterProvider) {
    return new MessagesFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Set after the base-class fields; each injection calls get() on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MessagesFragment instance,
      Provider<MessagesPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
