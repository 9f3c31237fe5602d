/*
 * Injects an IcLeadFragment from four Dagger providers kept by the constructor or create.
 * Base-fragment fields are filled first through BaseFragment_MembersInjector, then dataManager,
 * modifyThemeColour and configPresenter. The static methods set single fields from a given
 * provider. Injection must finish before setupIcLead runs, because that method passes dataManager,
 * modifyThemeColour and configPresenter into the slider adapter.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IcLeadFragment_MembersInjector implements MembersInjector<IcLeadFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ModulesConfigPresenter> configPresenterProvider;

  public IcLeadFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.configPresenterProvider = configPresenterProvider;
  }

  public static MembersInjector<IcLeadFragment> create(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    return new IcLeadFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, dataManagerProvider, configPresenterProvider);
  }

  @Override
  public void injectMembers(IcLeadFragment instance) {
    // Null targets throw before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
      BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
      instance.dataManager = dataManagerProvider.get();
      // Second get on the theme provider, for the subclass field; the base field set above came
      // from its own call.
      instance.modifyThemeColour = modifyThemeColourProvider.get();
      // configPresenter is the one field this fragment injects beyond HomeBuilderFragment's set.
      instance.configPresenter = configPresenterProvider.get();
    }
  }

  public static void injectDataManager(IcLeadFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(IcLeadFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectConfigPresenter(IcLeadFragment instance,
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    instance.configPresenter = configPresenterProvider.get();
  }
}
