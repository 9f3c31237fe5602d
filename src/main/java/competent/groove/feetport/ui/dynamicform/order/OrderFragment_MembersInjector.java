/*
 * Fills OrderFragment's injected fields. The network-error and theme-colour fields are set through
 * BaseFragment_MembersInjector, then the presenter, preferences manager, tracker, task data, tap
 * target and, once more, the theme colour. Static inject helpers each set a single field from its
 * provider. Every field gets a fresh get() on each injectMembers call.
 */
package competent.groove.feetport.ui.dynamicform.order;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment>
{
    private final Provider<NetworkError> networkErrorProvider;
    private final Provider<ModifyThemeColour> modifyThemeColourProvider;
    private final Provider<OrderPresenter> mPresenterProvider;
    private final Provider<PrefsDataManager> mPrefsDataManagerProvider;
    private final Provider<PiwikTracker> piwikTrackerProvider;
    /**
     * Provider of TaskData, which fills the field named taskSettings.
     */
    private final Provider<TaskData> taskSettingsProvider;
    private final Provider<CustomTapTarget> customTapTargetProvider;

    public OrderFragment_MembersInjector(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<OrderPresenter> mPresenterProvider, Provider<PrefsDataManager> mPrefsDataManagerProvider, Provider<PiwikTracker> piwikTrackerProvider, Provider<TaskData> taskSettingsProvider, Provider<CustomTapTarget> customTapTargetProvider)
    {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
        this.piwikTrackerProvider = piwikTrackerProvider;
        this.taskSettingsProvider = taskSettingsProvider;
        this.customTapTargetProvider = customTapTargetProvider;
    }

    /**
     * Argument order matches the constructor and is the order create expects from callers.
     */
    public static MembersInjector<OrderFragment> create(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<OrderPresenter> mPresenterProvider, Provider<PrefsDataManager> mPrefsDataManagerProvider, Provider<PiwikTracker> piwikTrackerProvider, Provider<TaskData> taskSettingsProvider, Provider<CustomTapTarget> customTapTargetProvider)
    {
        return new OrderFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, mPrefsDataManagerProvider, piwikTrackerProvider, taskSettingsProvider, customTapTargetProvider);
    }

    /**
     * Each inject helper reads its provider once and assigns one field, for callers that set
     * fields one at a time.
     */
    public static void injectCustomTapTarget(OrderFragment instance, Provider<CustomTapTarget> customTapTargetProvider)
    {
        instance.customTapTarget = customTapTargetProvider.get();
    }

    public static void injectMPrefsDataManager(OrderFragment instance, Provider<PrefsDataManager> mPrefsDataManagerProvider)
    {
        instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    }

    public static void injectMPresenter(OrderFragment instance, Provider<OrderPresenter> mPresenterProvider)
    {
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Assigns the theme colour to OrderFragment's own modifyThemeColour field, not through the
     * base helper.
     */
    public static void injectModifyThemeColour(OrderFragment instance, Provider<ModifyThemeColour> modifyThemeColourProvider)
    {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }

    public static void injectPiwikTracker(OrderFragment instance, Provider<PiwikTracker> piwikTrackerProvider)
    {
        instance.piwikTracker = piwikTrackerProvider.get();
    }

    public static void injectTaskSettings(OrderFragment instance, Provider<TaskData> taskSettingsProvider)
    {
        instance.taskSettings = taskSettingsProvider.get();
    }

    @Override
    public void injectMembers(OrderFragment instance)
    {
        // A null fragment is rejected before any provider is read.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are filled first, then the fragment's own fields in declaration order.
        BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
        instance.mPresenter = mPresenterProvider.get();
        instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
        instance.piwikTracker = piwikTrackerProvider.get();
        instance.taskSettings = taskSettingsProvider.get();
        instance.customTapTarget = customTapTargetProvider.get();
        // The theme-colour provider is read a second time here, after the base helper, for the
        // field assigned directly on OrderFragment.
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }
}
