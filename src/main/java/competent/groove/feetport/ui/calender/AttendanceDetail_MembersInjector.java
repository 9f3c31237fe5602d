/*
 * Fills an AttendanceDetail's injected fields from Dagger providers held since construction.
 * injectMembers rejects a null target. It then sets the four fields inherited from the base
 * activity through BaseActivity_MembersInjector, and after that the five fields the class declares
 * itself, each through its matching static inject method. The preferences, theme and data-manager
 * providers are each read twice, once for a base field and once for a subclass field. Whether each
 * pair ends up holding one shared object therefore depends on how those providers are scoped.
 */
package competent.groove.feetport.ui.calender;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.AttendanceDetailPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttendanceDetail_MembersInjector implements MembersInjector<AttendanceDetail> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  // One provider serves two fields, the base activity's mPrefsManager and AttendanceDetail's
  // prefsDataManager, so injectMembers passes it to two different inject calls.
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<AttendanceDetailPresenter> mPresenterProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  public AttendanceDetail_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AttendanceDetailPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  // Static factory that only forwards the six providers to the constructor; the argument order
  // must match the constructor's parameter order.
  public static MembersInjector<AttendanceDetail> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AttendanceDetailPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new AttendanceDetail_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider, customTapTargetProvider);
  }

  @Override
  public void injectMembers(AttendanceDetail instance) {
    // A null target is refused with an explicit message before any provider is read, so no get()
    // call happens for a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity fields are filled first and the class's own fields follow; each field gets its
    // own get() call, even when the provider is shared.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    injectCustomTapTarget(instance, customTapTargetProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMDataManager(instance, mDataManagerProvider);
  }

  // Each static inject method calls get() exactly once and writes the result straight into a
  // package-visible field, so one field can be set on its own without running injectMembers.
  public static void injectMPresenter(AttendanceDetail instance,
      Provider<AttendanceDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPrefsDataManager(AttendanceDetail instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectCustomTapTarget(AttendanceDetail instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectModifyThemeColour(AttendanceDetail instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(AttendanceDetail instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
