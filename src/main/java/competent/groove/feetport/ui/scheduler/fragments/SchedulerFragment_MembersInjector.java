/*
 * Puts a SchedulerFragment's dependencies into its fields from six providers. Two of them, the
 * network error helper and the theme colour helper, go through the base fragment's static
 * injectors, and the other four are assigned straight to fields on the fragment. Each call to
 * injectMembers calls get() once on every provider. The static inject methods let a caller set a
 * single field on its own.
 */
package competent.groove.feetport.ui.scheduler.fragments;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.scheduler.presenter.SchedulerFragmentPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulerFragment_MembersInjector implements MembersInjector<SchedulerFragment> {
    /**
     * Provider fields are final and set only in the constructor, so one injector always hands out
     * values from the same six sources.
     */
    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    private final Provider<SchedulerFragmentPresenter> mPresenterProvider;

    private final Provider<FormData> formSettingsProvider;

    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    private final Provider<CustomTapTarget> customTapTargetProvider;

    public SchedulerFragment_MembersInjector(
            Provider<NetworkError> networkErrorProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider,
            Provider<SchedulerFragmentPresenter> mPresenterProvider,
            Provider<FormData> formSettingsProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<CustomTapTarget> customTapTargetProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.formSettingsProvider = formSettingsProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.customTapTargetProvider = customTapTargetProvider;
    }

    /**
     * Only forwards to the constructor in the same argument order; each call builds a new injector
     * and nothing is cached.
     */
    public static MembersInjector<SchedulerFragment> create(
            Provider<NetworkError> networkErrorProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider,
            Provider<SchedulerFragmentPresenter> mPresenterProvider,
            Provider<FormData> formSettingsProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<CustomTapTarget> customTapTargetProvider) {
        return new SchedulerFragment_MembersInjector(
                networkErrorProvider,
                modifyThemeColourProvider,
                mPresenterProvider,
                formSettingsProvider,
                prefsDataManagerProvider,
                customTapTargetProvider);
    }

    @Override
    public void injectMembers(SchedulerFragment instance) {
        // The null check runs before any provider is touched, so a null fragment never ends up
        // half injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are filled first. The base injector takes the provider rather than a
        // value, so it decides when get() is called.
        BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
        // Assigned directly rather than through a setter, so mPresenter, formSettings,
        // prefsDataManager and customTapTarget must stay visible to this package; making any of
        // them private stops this line from compiling.
        instance.mPresenter = mPresenterProvider.get();
        instance.formSettings = formSettingsProvider.get();
        instance.prefsDataManager = prefsDataManagerProvider.get();
        instance.customTapTarget = customTapTargetProvider.get();
    }

    /**
     * Each static method does the same as its matching line in injectMembers, calling get() once
     * per call, and leaves every other field alone.
     */
    public static void injectMPresenter(
            SchedulerFragment instance, Provider<SchedulerFragmentPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectFormSettings(
            SchedulerFragment instance, Provider<FormData> formSettingsProvider) {
        instance.formSettings = formSettingsProvider.get();
    }

    public static void injectPrefsDataManager(
            SchedulerFragment instance, Provider<PrefsDataManager> prefsDataManagerProvider) {
        instance.prefsDataManager = prefsDataManagerProvider.get();
    }

    public static void injectCustomTapTarget(
            SchedulerFragment instance, Provider<CustomTapTarget> customTapTargetProvider) {
        instance.customTapTarget = customTapTargetProvider.get();
    }
}
