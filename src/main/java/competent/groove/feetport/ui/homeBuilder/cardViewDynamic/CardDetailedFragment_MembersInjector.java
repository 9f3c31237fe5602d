/*
 * Fills the injected fields of a CardDetailedFragment from four providers. injectMembers first
 * runs the base fragment's injection for the network error handler and theme colour. It then sets
 * the fragment's own data manager, theme colour and CardViewPresenter fields, calling get() on
 * each provider at that moment.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailedFragment_MembersInjector implements MembersInjector<CardDetailedFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CardViewPresenter> mPresenterProvider;

  public CardDetailedFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> mDataManagerProvider, Provider<CardViewPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory equivalent to the constructor. It only holds the providers and resolves
   * nothing until injectMembers runs.
   */
  public static MembersInjector<CardDetailedFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> mDataManagerProvider, Provider<CardViewPresenter> mPresenterProvider) {
    return new CardDetailedFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CardDetailedFragment instance) {
    // A null fragment fails at once with a NullPointerException, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mDataManager = mDataManagerProvider.get();
    // modifyThemeColourProvider is read a second time here for the fragment's own field,
    // separately from the base-class injection above.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
