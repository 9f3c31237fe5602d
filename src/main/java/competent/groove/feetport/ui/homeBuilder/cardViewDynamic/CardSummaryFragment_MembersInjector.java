/*
 * Fills the injected fields of a CardSummaryFragment. The base fragment fields are set first
 * through BaseFragment_MembersInjector. Then the fragment's own CardGraphsPresenter, DataManager
 * and theme colour fields are set, each from get() on its provider at injection time.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardSummaryFragment_MembersInjector implements MembersInjector<CardSummaryFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CardGraphsPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public CardSummaryFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CardGraphsPresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * A static factory equivalent to the constructor; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<CardSummaryFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CardGraphsPresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new CardSummaryFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(CardSummaryFragment instance) {
    // Rejects a null fragment before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The fragment receives whatever CardGraphsPresenter its provider returns at this moment; the
    // fragment attaches its view to it separately.
    instance.mPresenter = mPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // The theme colour provider is read again for the fragment's own field, after the base-class
    // call above has already used it.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
