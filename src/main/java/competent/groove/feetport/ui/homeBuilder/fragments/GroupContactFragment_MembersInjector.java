/*
 * Fills the injectable fields of a GroupContactFragment from four Dagger providers. The
 * constructor or create keeps the providers, and injectMembers later pulls a value from each and
 * writes it into the fragment. The two base-fragment fields are set through
 * BaseFragment_MembersInjector before the fragment's own dataManager, modifyThemeColour and
 * mPresenter. The static inject methods let one field be set alone from a given provider.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupContactFragment_MembersInjector implements MembersInjector<GroupContactFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<HomeBuilderPresenter> mPresenterProvider;

  public GroupContactFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider, Provider<HomeBuilderPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupContactFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider, Provider<HomeBuilderPresenter> mPresenterProvider) {
    return new GroupContactFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, dataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupContactFragment instance) {
    // A null target fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
      BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
      // Each get runs here, at injection time, not when the injector was built, so the fragment
      // receives whatever the provider supplies at this moment.
      instance.dataManager = dataManagerProvider.get();
      // The theme provider is asked a second time, for this class's own field, separate from the
      // base-class field set above; the provider's scope decides whether both fields hold one
      // instance.
      instance.modifyThemeColour = modifyThemeColourProvider.get();
      instance.mPresenter = mPresenterProvider.get();
    }
  }

  public static void injectDataManager(GroupContactFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(GroupContactFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMPresenter(GroupContactFragment instance,
      Provider<HomeBuilderPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
