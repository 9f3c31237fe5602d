/*
 * Fills the @Inject fields of a CustomerTaskFragment from six providers kept since construction.
 * injectMembers sets BaseFragment's network error and theme fields through
 * BaseFragment_MembersInjector first, then the fragment's two presenters, prefs, theme and
 * DataManager. The static inject methods set single fields for callers that inject one at a time.
 * Each assignment calls get() at injection time, so the instances received depend on how each
 * provider is scoped.
 */
package competent.groove.feetport.ui.collection.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerTaskPresenter;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerTaskFragment_MembersInjector implements MembersInjector<CustomerTaskFragment> {
    /**
     * Read only for BaseFragment's field; this class has no static setter for it.
     */
    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    private final Provider<CustomerTaskPresenter> mPresenterProvider;

    private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

    private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

    private final Provider<DataManager> dataManagerProvider;

    /**
     * Stores the providers without calling them; nothing is created until injectMembers or a
     * static inject method runs.
     */
    public CustomerTaskFragment_MembersInjector(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<CustomerTaskPresenter> mPresenterProvider, Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider, Provider<PrefsDataManager> mPrefsDataManagerProvider, Provider<DataManager> dataManagerProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.taskFromContactPresenterProvider = taskFromContactPresenterProvider;
        this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Parameter order must match the constructor's.
     */
    public static MembersInjector<CustomerTaskFragment> create(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<CustomerTaskPresenter> mPresenterProvider, Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider, Provider<PrefsDataManager> mPrefsDataManagerProvider, Provider<DataManager> dataManagerProvider) {
        return new CustomerTaskFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, taskFromContactPresenterProvider, mPrefsDataManagerProvider, dataManagerProvider);
    }

    public static void injectDataManager(CustomerTaskFragment instance, Provider<DataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }

    public static void injectMPrefsDataManager(CustomerTaskFragment instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
        instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    }

    public static void injectMPresenter(CustomerTaskFragment instance, Provider<CustomerTaskPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectModifyThemeColour(CustomerTaskFragment instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }

    public static void injectTaskFromContactPresenter(CustomerTaskFragment instance,
            Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
        instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
    }

    @Override
    public void injectMembers(CustomerTaskFragment instance) {
        // Null is rejected before any provider runs, so a failed call creates no instances.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
            // The theme provider serves BaseFragment's field here and the fragment's own field
            // again below, through two separate get() calls.
            BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
            // The fragment calls attachView on both presenters in onCreateView, so both must be
            // set before that point.
            instance.mPresenter = mPresenterProvider.get();
            instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
            instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
            instance.modifyThemeColour = modifyThemeColourProvider.get();
            // The fragment passes this DataManager into taskAdapter.loadTasks.
            instance.dataManager = dataManagerProvider.get();
        }
    }
}
