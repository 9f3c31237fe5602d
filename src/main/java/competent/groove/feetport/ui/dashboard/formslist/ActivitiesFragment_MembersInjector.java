/*
 * Sets the @Inject fields of an ActivitiesFragment from six providers. injectMembers rejects a
 * null fragment, then sets the two fields handled by BaseFragment_MembersInjector, then the
 * fragment's PrefsDataManager, FormsPresenter, CustomTapTarget, ModifyThemeColour and DataManager
 * fields. Each static inject method sets one of these fields from its provider for callers that
 * inject fields one at a time.
 */
package competent.groove.feetport.ui.dashboard.formslist;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesFragment_MembersInjector implements MembersInjector<ActivitiesFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Supplies the presenter that the fragment attaches itself to in onCreateView.
   */
  private final Provider<FormsPresenter> mPresenterProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Only stores the providers; no get is called until injectMembers or a static inject method
   * runs.
   */
  public ActivitiesFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormsPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider, Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Forwards the six providers in the same order the constructor expects; swapping two arguments
   * of the same type would give the fragment the wrong objects.
   */
  public static MembersInjector<ActivitiesFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormsPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider, Provider<DataManager> dataManagerProvider) {
    return new ActivitiesFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, prefsDataManagerProvider, mPresenterProvider, customTapTargetProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ActivitiesFragment instance) {
    // Checked before any provider is used, so a null fragment causes no get calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    // The ModifyThemeColour provider is read here and again for the fragment's own
    // modifyThemeColour field, so two get calls are made; whether both fields hold the same object
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectPrefsDataManager(ActivitiesFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(ActivitiesFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectDataManager(ActivitiesFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Sets only mPresenter; the fragment's attachView call is made separately in onCreateView.
   */
  public static void injectMPresenter(ActivitiesFragment instance,
      Provider<FormsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectCustomTapTarget(ActivitiesFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }
}
