/*
 * Fills a CalendarActivity fragment's injected fields from seven Dagger providers held since
 * construction. injectMembers rejects a null target. It then sets the BaseFragment fields
 * networkError and modifyThemeColour through BaseFragment_MembersInjector, followed by
 * CalendarActivity's own six fields through the static inject methods. The theme provider is read
 * twice, once for the base field and once for the subclass field of the same name, so whether both
 * hold one object depends on provider scoping. The theme, preference and data managers that
 * CalendarActivity.setupTabs reads are all set here, so this injection has to run before that
 * method.
 */
package competent.groove.feetport.ui.calender;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.CalendarPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  // Passed to two inject calls, one for BaseFragment's modifyThemeColour and one for
  // CalendarActivity's field of the same name.
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<CalendarPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  public CalendarActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<CalendarPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.locationUtilsProvider = locationUtilsProvider;
  }

  // Static factory that only forwards the seven providers; the argument order must match the
  // constructor's.
  public static MembersInjector<CalendarActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<CalendarPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    return new CalendarActivity_MembersInjector(networkErrorProvider, modifyThemeColourProvider, prefsDataManagerProvider, customTapTargetProvider, mPresenterProvider, mDataManagerProvider, locationUtilsProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // A null target is refused before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment fields come first, then the subclass fields, each through its own get() call.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectPrefsDataManager(instance, prefsDataManagerProvider);
    injectCustomTapTarget(instance, customTapTargetProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMDataManager(instance, mDataManagerProvider);
    injectLocationUtils(instance, locationUtilsProvider);
  }

  // Each static inject method calls get() once and writes straight into a package-visible field,
  // so a single field can be set on its own.
  public static void injectMPresenter(CalendarActivity instance,
      Provider<CalendarPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(CalendarActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(CalendarActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectMDataManager(CalendarActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectCustomTapTarget(CalendarActivity instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectLocationUtils(CalendarActivity instance,
      Provider<LocationUtils> locationUtilsProvider) {
    // locationUtils is read only by the confirm action of CalendarActivity.showMessage.
    instance.locationUtils = locationUtilsProvider.get();
  }
}
