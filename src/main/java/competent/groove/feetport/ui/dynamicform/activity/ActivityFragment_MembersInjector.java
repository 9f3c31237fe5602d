/*
 * Fills the injected fields of an ActivityFragment from eleven providers held since construction.
 * injectMembers first sets the two fields the fragment inherits, through
 * BaseFragment_MembersInjector. It then assigns each of the fragment's own fields straight from
 * its provider's get(). The static inject methods each set one field from a provider passed in at
 * call time and keep no state, so no instance of this class is needed to use them. One provider
 * here feeds two fragment fields, and another feeds a base-step field as well as a fragment field.
 */
package competent.groove.feetport.ui.dynamicform.activity;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFragment_MembersInjector implements MembersInjector<ActivityFragment> {
    private final Provider<ActivityPresenter> activityPresenterProvider;
    private final Provider<AudioPresenter> audioPresenterProvider;
    private final Provider<CustomAlerts> customAlertsProvider;
    private final Provider<CustomTapTarget> customTapTargetProvider;
    private final Provider<DataManager> mDataManagerProvider;
    /**
     * Serves both prefsDataManager and mPrefsDataManager in injectMembers, with a separate get()
     * for each, so whether the two fields share one object depends on how this provider is bound.
     */
    private final Provider<PrefsDataManager> mPrefsDataManagerAndPrefsDataManagerProvider;
    private final Provider<WriteExifData> exifDataProvider;
    private final Provider<FormData> formDataProvider;
    /**
     * Read twice in injectMembers: once by the base-class step and once by the direct assignment
     * to instance.modifyThemeColour near the end.
     */
    private final Provider<ModifyThemeColour> modifyThemeColourProvider;
    private final Provider<NetworkError> networkErrorProvider;
    private final Provider<TaskData> taskDataProvider;

    /**
     * Parameters come in a different order from the field declarations; the order matches create,
     * so callers passing providers by position must follow this list, not the fields.
     */
    public ActivityFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
                                            Provider<ModifyThemeColour> modifyThemeColourProvider,
                                            Provider<ActivityPresenter> activityPresenterProvider,
                                            Provider<FormData> formDataProvider,
                                            Provider<CustomTapTarget> customTapTargetProvider,
                                            Provider<TaskData> taskDataProvider,
                                            Provider<WriteExifData> exifDataProvider,
                                            Provider<DataManager> mDataManagerProvider,
                                            Provider<PrefsDataManager> mPrefsDataManagerAndPrefsDataManagerProvider,
                                            Provider<CustomAlerts> customAlertsProvider,
                                            Provider<AudioPresenter> audioPresenterProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.activityPresenterProvider = activityPresenterProvider;
        this.formDataProvider = formDataProvider;
        this.customTapTargetProvider = customTapTargetProvider;
        this.taskDataProvider = taskDataProvider;
        this.exifDataProvider = exifDataProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPrefsDataManagerAndPrefsDataManagerProvider = mPrefsDataManagerAndPrefsDataManagerProvider;
        this.customAlertsProvider = customAlertsProvider;
        this.audioPresenterProvider = audioPresenterProvider;
    }

    /**
     * Passes its arguments to the constructor in the same order and returns the result typed as
     * the MembersInjector interface; no provider is asked for a value until injectMembers runs.
     */
    public static MembersInjector<ActivityFragment> create(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<ActivityPresenter> activityPresenterProvider, Provider<FormData> formDataProvider, Provider<CustomTapTarget> customTapTargetProvider, Provider<TaskData> taskDataProvider, Provider<WriteExifData> exifDataProvider, Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> PrefsDataManagerAndPrefsDataManagerProvider, Provider<CustomAlerts> customAlertsProvider, Provider<AudioPresenter> audioPresenterProvider) {
        return new ActivityFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, activityPresenterProvider, formDataProvider, customTapTargetProvider, taskDataProvider, exifDataProvider, mDataManagerProvider, PrefsDataManagerAndPrefsDataManagerProvider, customAlertsProvider, audioPresenterProvider);
    }

    /**
     * Each static inject method calls get() on the provider it receives at the moment of the call
     * and writes the result to one field of the given instance.
     */
    public static void injectActivityPresenter(ActivityFragment instance, Provider<ActivityPresenter> activityPresenterProvider) {
        instance.activityPresenter = activityPresenterProvider.get();
    }

    public static void injectAudioPresenter(ActivityFragment instance, Provider<AudioPresenter> audioPresenterProvider) {
        instance.audioPresenter = audioPresenterProvider.get();
    }

    public static void injectCustomAlerts(ActivityFragment instance, Provider<CustomAlerts> customAlertsProvider) {
        instance.customAlerts = customAlertsProvider.get();
    }

    public static void injectCustomTapTarget(ActivityFragment instance, Provider<CustomTapTarget> customTapTargetProvider) {
        instance.customTapTarget = customTapTargetProvider.get();
    }

    public static void injectExifData(ActivityFragment instance, Provider<WriteExifData> exifDataProvider) {
        instance.exifData = exifDataProvider.get();
    }

    public static void injectFormData(ActivityFragment instance, Provider<FormData> formDataProvider) {
        instance.formData = formDataProvider.get();
    }

    public static void injectMDataManager(ActivityFragment instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    /**
     * Sets mPrefsDataManager, while injectPrefsDataManager below sets prefsDataManager; these are
     * two separate fields fed from the same kind of provider.
     */
    public static void injectMPrefsDataManager(ActivityFragment instance, Provider<PrefsDataManager> mPrefsDataManagerAndPrefsDataManagerProvider) {
        instance.mPrefsDataManager = mPrefsDataManagerAndPrefsDataManagerProvider.get();
    }

    public static void injectModifyThemeColour(ActivityFragment instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }

    public static void injectPrefsDataManager(ActivityFragment instance, Provider<PrefsDataManager> PrefsDataManagerAndPrefsDataManagerProvider) {
        instance.prefsDataManager = PrefsDataManagerAndPrefsDataManagerProvider.get();
    }

    public static void injectTaskData(ActivityFragment instance, Provider<TaskData> taskDataProvider) {
        instance.taskData = taskDataProvider.get();
    }

    @Override
    public void injectMembers(ActivityFragment instance) {
        // A null instance skips every assignment and ends in the NullPointerException below,
        // before any provider is touched.
        if (instance != null) {
            // Base-class fields go first, through static methods that receive the providers
            // themselves rather than values.
            BaseFragment_MembersInjector.injectNetworkError(instance, this.networkErrorProvider);
            BaseFragment_MembersInjector.injectModifyThemeColour(instance, this.modifyThemeColourProvider);
            // Fragment fields are assigned directly instead of through this class's static
            // methods; the effect is the same, one get() per field.
            instance.activityPresenter = this.activityPresenterProvider.get();
            instance.formData = this.formDataProvider.get();
            instance.customTapTarget = this.customTapTargetProvider.get();
            instance.taskData = this.taskDataProvider.get();
            instance.exifData = this.exifDataProvider.get();
            instance.mDataManager = this.mDataManagerProvider.get();
            // This line and the mPrefsDataManager line below each call get() on the same provider.
            instance.prefsDataManager = this.mPrefsDataManagerAndPrefsDataManagerProvider.get();
            // Second get() on modifyThemeColourProvider in this method; the first happened in the
            // base step above.
            instance.modifyThemeColour = this.modifyThemeColourProvider.get();
            instance.customAlerts = this.customAlertsProvider.get();
            instance.mPrefsDataManager = this.mPrefsDataManagerAndPrefsDataManagerProvider.get();
            instance.audioPresenter = this.audioPresenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
