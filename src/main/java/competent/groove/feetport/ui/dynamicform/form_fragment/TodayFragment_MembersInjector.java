/*
 * Supplies a TodayFragment with its dependencies through Dagger's MembersInjector contract: eleven
 * providers are held from construction, and injectMembers pulls one value from each and assigns it
 * to the matching fragment field. The two fields declared on the base fragment are set through
 * BaseFragment_MembersInjector first, then the fragment's own nine fields. The static inject
 * methods set one field each from a given provider, for callers that need a single dependency
 * filled rather than the full set.
 */
package competent.groove.feetport.ui.dynamicform.form_fragment;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of fragments; each
 * injection calls get() again on every provider.
 */
@SuppressWarnings("ALL")
public final class TodayFragment_MembersInjector implements MembersInjector<TodayFragment> {
  /**
   * Provider fields stay unresolved until injection runs, so building this injector creates none
   * of the dependencies.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<FormPresenter> mFormPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<CustomAlerts> customAlertsProvider;

  private final Provider<AwsRequestApi> awsRequestApiProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<WriteExifData> exifDataProvider;

  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  /**
   * Each parameter has a distinct Provider type, so passing arguments in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public TodayFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FormPresenter> mFormPresenterProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<CustomAlerts> customAlertsProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<WriteExifData> exifDataProvider,
      Provider<TaskData> taskSettingsProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mFormPresenterProvider = mFormPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.customAlertsProvider = customAlertsProvider;
    this.awsRequestApiProvider = awsRequestApiProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.exifDataProvider = exifDataProvider;
    this.taskSettingsProvider = taskSettingsProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
  }

  /**
   * Factory entry point returning the injector as the MembersInjector interface; it only forwards
   * to the constructor in the same order.
   */
  public static MembersInjector<TodayFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FormPresenter> mFormPresenterProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<CustomAlerts> customAlertsProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<WriteExifData> exifDataProvider,
      Provider<TaskData> taskSettingsProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    return new TodayFragment_MembersInjector(networkErrorProvider,
        modifyThemeColourProvider,
        mFormPresenterProvider,
        mDataManagerProvider,
        mPrefsDataManagerProvider,
        customAlertsProvider,
        awsRequestApiProvider,
        customTapTargetProvider,
        exifDataProvider,
        taskSettingsProvider,
        piwikTrackerProvider);
  }

  /**
   * Each static inject method calls get() once on the provider it receives and writes the result
   * to one field, leaving the other fields untouched; a null instance makes the assignment throw.
   */
  public static void injectAwsRequestApi(TodayFragment instance,
      Provider<AwsRequestApi> awsRequestApiProvider) {
    instance.awsRequestApi = awsRequestApiProvider.get();
  }

  public static void injectCustomAlerts(TodayFragment instance,
      Provider<CustomAlerts> customAlertsProvider) {
    instance.customAlerts = customAlertsProvider.get();
  }

  public static void injectCustomTapTarget(TodayFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectExifData(TodayFragment instance,
      Provider<WriteExifData> exifDataProvider) {
    instance.exifData = exifDataProvider.get();
  }

  public static void injectMDataManager(TodayFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMFormPresenter(TodayFragment instance,
      Provider<FormPresenter> mFormPresenterProvider) {
    instance.mFormPresenter = mFormPresenterProvider.get();
  }

  public static void injectMPrefsDataManager(TodayFragment instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectPiwikTracker(TodayFragment instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }

  public static void injectTaskSettings(TodayFragment instance,
      Provider<TaskData> taskSettingsProvider) {
    instance.taskSettings = taskSettingsProvider.get();
  }

  @Override
  public void injectMembers(TodayFragment instance) {
    // Fails fast with a NullPointerException carrying this message before any provider is asked
    // for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are filled first through the base injector, so both are in place before
    // any of the fragment's own fields are set.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Assigns the fields directly rather than through the static methods above, with the same
    // effect; a provider that throws stops injection partway, leaving the later fields unset.
    instance.mFormPresenter = mFormPresenterProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.customAlerts = customAlertsProvider.get();
    instance.awsRequestApi = awsRequestApiProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.exifData = exifDataProvider.get();
    instance.taskSettings = taskSettingsProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
  }
}
