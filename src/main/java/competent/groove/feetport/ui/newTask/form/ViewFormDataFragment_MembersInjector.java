/*
 * Fills the dependency fields of a ViewFormDataFragment from ten Dagger providers, which the
 * constructor or the static create factory store without calling. injectMembers rejects a null
 * fragment and passes the network-error and theme providers to BaseFragment_MembersInjector for
 * the base-class fields. It then calls get() on each of the other eight providers and assigns the
 * results directly. Unlike the ActivityNewFragment injector, it takes no role-permission or alert
 * providers, does not assign modifyThemeColour a second time, and has no static single-field
 * helpers.
 */
package competent.groove.feetport.ui.newTask.form;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Kept as providers so each injectMembers call fetches fresh values; one injector can serve many
 * fragment instances.
 */
public final class ViewFormDataFragment_MembersInjector implements MembersInjector<ViewFormDataFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ActivityPresenter> activityPresenterProvider;

  private final Provider<FormData> formDataProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<WriteExifData> exifDataProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<AudioPresenter> audioPresenterProvider;

  /**
   * Only stores the ten providers; no get() happens until injectMembers. The distinct parameter
   * types make a misordered call a compile error.
   */
  public ViewFormDataFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ActivityPresenter> activityPresenterProvider, Provider<FormData> formDataProvider,
      Provider<CustomTapTarget> customTapTargetProvider, Provider<TaskData> taskDataProvider,
      Provider<WriteExifData> exifDataProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<AudioPresenter> audioPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.activityPresenterProvider = activityPresenterProvider;
    this.formDataProvider = formDataProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.taskDataProvider = taskDataProvider;
    this.exifDataProvider = exifDataProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.audioPresenterProvider = audioPresenterProvider;
  }

  /**
   * Static factory mirroring the constructor's parameter order, returning the MembersInjector
   * interface type.
   */
  public static MembersInjector<ViewFormDataFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ActivityPresenter> activityPresenterProvider, Provider<FormData> formDataProvider,
      Provider<CustomTapTarget> customTapTargetProvider, Provider<TaskData> taskDataProvider,
      Provider<WriteExifData> exifDataProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<AudioPresenter> audioPresenterProvider) {
    return new ViewFormDataFragment_MembersInjector(networkErrorProvider,
        modifyThemeColourProvider, activityPresenterProvider, formDataProvider,
        customTapTargetProvider, taskDataProvider, exifDataProvider, mDataManagerProvider,
        prefsDataManagerProvider, audioPresenterProvider);
  }

  @Override
  public void injectMembers(ViewFormDataFragment instance) {
    // Fails fast on a null fragment, before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first; the theme provider is only passed here, so this class
    // does no second get() on it.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each provider is called exactly once per injection, in this order. An exception from one
    // get() leaves the remaining fields unassigned.
    instance.activityPresenter = activityPresenterProvider.get();
    instance.formData = formDataProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.taskData = taskDataProvider.get();
    instance.exifData = exifDataProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    // Last assignment; rolesPermissions and customAlerts are not among this fragment's injected
    // fields.
    instance.audioPresenter = audioPresenterProvider.get();
  }
}
