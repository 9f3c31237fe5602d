/*
 * Sets the mApiHeaders field of a TemplatesPresenter from its provider once the presenter exists.
 * The constructor takes only the context and ApiService2, so fetchTemplates relies on this
 * injection having run.
 */
package competent.groove.feetport.ui.manuals.customer.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplatesPresenter_MembersInjector implements MembersInjector<TemplatesPresenter> {
    private final Provider<ApiHeaders> mApiHeadersProvider;

    public TemplatesPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
        this.mApiHeadersProvider = mApiHeadersProvider;
    }

    public static MembersInjector<TemplatesPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
        return new TemplatesPresenter_MembersInjector(mApiHeadersProvider);
    }

    @Override
    public void injectMembers(TemplatesPresenter instance) {
        if (instance == null) {
            // Rejects a null presenter before touching the provider.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mApiHeaders = mApiHeadersProvider.get();
        }
    }

    /**
     * Single-field variant with no null check, so a null instance throws when the field is
     * written.
     */
    public static void injectMApiHeaders(TemplatesPresenter instance,
                                         Provider<ApiHeaders> mApiHeadersProvider) {
        instance.mApiHeaders = mApiHeadersProvider.get();
    }
}
