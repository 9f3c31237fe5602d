/*
 * Sets the field dependencies of an existing BestRoutePresenter, taskData and formSettings, from
 * their providers. The static helpers each set one field on their own.
 */
package competent.groove.feetport.ui.routeplan.best.presenter;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BestRoutePresenter_MembersInjector implements MembersInjector<BestRoutePresenter> {
    private final Provider<TaskData> taskDataProvider;
    private final Provider<FormData> formSettingsProvider;

    /**
     * The first provider feeds taskData and the second feeds formSettings.
     */
    public BestRoutePresenter_MembersInjector(Provider<TaskData> provider, Provider<FormData> provider2) {
        this.taskDataProvider = provider;
        this.formSettingsProvider = provider2;
    }

    public static MembersInjector<BestRoutePresenter> create(Provider<TaskData> provider, Provider<FormData> provider2) {
        return new BestRoutePresenter_MembersInjector(provider, provider2);
    }

    /**
     * Asks the given provider for a fresh instance and stores it; injectTaskData does the same for
     * taskData.
     */
    public static void injectFormSettings(BestRoutePresenter bestRoutePresenter, Provider<FormData> provider) {
        bestRoutePresenter.formSettings = provider.get();
    }

    public static void injectTaskData(BestRoutePresenter bestRoutePresenter, Provider<TaskData> provider) {
        bestRoutePresenter.taskData = provider.get();
    }

    @Override
    public void injectMembers(BestRoutePresenter bestRoutePresenter) {
        // A null target is rejected with a NullPointerException before any provider is called.
        if (bestRoutePresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        bestRoutePresenter.taskData = this.taskDataProvider.get();
        bestRoutePresenter.formSettings = this.formSettingsProvider.get();
    }
}
