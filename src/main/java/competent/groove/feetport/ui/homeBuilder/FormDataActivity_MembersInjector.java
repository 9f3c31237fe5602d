/*
 * Fills a FormDataActivity in two layers. First come the four fields declared for BaseActivity,
 * set through BaseActivity_MembersInjector's static helpers. Then come the activity's own
 * mDataManager and modifyThemeColour. The DataManager and ModifyThemeColour providers feed both
 * layers, so each of them is asked twice per injection.
 */
package competent.groove.feetport.ui.homeBuilder;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FormDataActivity_MembersInjector implements MembersInjector<FormDataActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public FormDataActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  public static MembersInjector<FormDataActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new FormDataActivity_MembersInjector(
        networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(FormDataActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are set first, then the subclass fields below.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // A second get call on the same provider; whether it returns the object given to the
    // base-class field depends on the provider's scope.
    instance.mDataManager = mDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets only the activity's own field, not the one injected through BaseActivity_MembersInjector.
   */
  public static void injectMDataManager(
      FormDataActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(
      FormDataActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
