/*
 * Fills the @Inject fields of a PageFormActivity from five providers. The network error, database,
 * preferences and theme colour providers first go to BaseActivity_MembersInjector for the fields
 * the base activity declares. The activity's own form settings, theme colour, database manager and
 * preferences manager fields are then set. One preferences provider serves both the base-class
 * preferences field and the activity's prefsDataManager. The static inject methods each set a
 * single field.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PageFormActivity_MembersInjector implements MembersInjector<PageFormActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<FormData> formSettingsProvider;

  /**
   * Only stores the providers; none is called until injectMembers.
   */
  public PageFormActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FormData> formSettingsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<PageFormActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FormData> formSettingsProvider) {
    return new PageFormActivity_MembersInjector(networkErrorProvider, mDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, formSettingsProvider);
  }

  @Override
  public void injectMembers(PageFormActivity instance) {
    // A null activity fails here before any provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.formSettings = formSettingsProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // The database, preferences and theme colour providers are each queried twice, once for the
    // base-class field and once for the activity's own field with the same role. Whether both
    // fields share one object depends on each provider's scope.
    instance.mDataManager = mDataManagerProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(PageFormActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectFormSettings(PageFormActivity instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectMDataManager(PageFormActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(PageFormActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
