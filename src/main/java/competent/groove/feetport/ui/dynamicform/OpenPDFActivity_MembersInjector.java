/*
 * Dagger members injector that fills OpenPDFActivity's injected fields and those it inherits from
 * BaseActivity. Four providers cover six assignments: the DataManager provider feeds both the base
 * mDataManager and the activity's dataManager, and the ModifyThemeColour provider feeds both the
 * base and the activity fields. Each assignment makes its own get() call, so whether two fields
 * share an instance depends on the provider's scoping.
 */
package competent.groove.feetport.ui.dynamicform;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OpenPDFActivity_MembersInjector implements MembersInjector<OpenPDFActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * One provider serves both the BaseActivity field and this activity's own dataManager field.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  /**
   * Parameter order (network error, data manager, prefs, theme) differs from the field order
   * above; create must pass arguments in this same order.
   */
  public OpenPDFActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
        super();
    this.networkErrorProvider = networkErrorProvider;

    this.mPrefsManagerProvider = mPrefsManagerProvider;

    this.modifyThemeColourProvider = modifyThemeColourProvider;

    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
  }

  public static MembersInjector<OpenPDFActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new OpenPDFActivity_MembersInjector(networkErrorProvider, dataManagerAndMDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider);
  }

  /**
   * These static helpers set one field each, without going through injectMembers.
   */
  public static void injectDataManager(OpenPDFActivity instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(OpenPDFActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  @Override
  public void injectMembers(OpenPDFActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // BaseActivity fields are filled first, then the subclass fields below.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Assigned directly, each from a fresh get() on the provider already used for the base-class
    // field.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
  }
}
