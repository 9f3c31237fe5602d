/*
 * Fills a DynamicFragment's injected fields from three Providers. injectMembers first sets the
 * fields declared on BaseFragment through BaseFragment's injector, then sets this class's own
 * dataManager and modifyThemeColour. The same ModifyThemeColour provider feeds both the base-class
 * field and this class's field of that name.
 */
package competent.groove.feetport.icici;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Created through create() or the constructor with the three Providers; it holds no other state.
 */
public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DynamicFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DynamicFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider) {
    return new DynamicFragment_MembersInjector(networkErrorProvider,
        modifyThemeColourProvider,
        dataManagerProvider);
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    // A null instance is rejected before any Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, through BaseFragment's injector.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.dataManager = dataManagerProvider.get();
    // get() is called again here, so this field and BaseFragment's field are assigned in two
    // separate calls.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * The static helpers set one field each and do no null check on the instance.
   */
  public static void injectDataManager(DynamicFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(DynamicFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
