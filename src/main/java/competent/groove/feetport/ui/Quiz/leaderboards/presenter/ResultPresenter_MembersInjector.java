/*
 * Sets the apiHeaders field of a ResultPresenter from an ApiHeaders provider, either through
 * injectMembers on an injector instance or through the static injectApiHeaders, which takes its
 * provider per call.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultPresenter_MembersInjector implements MembersInjector<ResultPresenter> {
    private final Provider<ApiHeaders> apiHeadersProvider;

    public ResultPresenter_MembersInjector(Provider<ApiHeaders> provider) {
        this.apiHeadersProvider = provider;
    }

    public static MembersInjector<ResultPresenter> create(Provider<ApiHeaders> provider) {
        return new ResultPresenter_MembersInjector(provider);
    }

    /**
     * Has no null check, unlike injectMembers; with a null presenter, provider.get() is still
     * evaluated first and only then does the field assignment throw NullPointerException.
     */
    public static void injectApiHeaders(ResultPresenter resultPresenter, Provider<ApiHeaders> provider) {
        resultPresenter.apiHeaders = provider.get();
    }

    @Override
    public void injectMembers(ResultPresenter resultPresenter) {
        if (resultPresenter != null) {
            resultPresenter.apiHeaders = this.apiHeadersProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
