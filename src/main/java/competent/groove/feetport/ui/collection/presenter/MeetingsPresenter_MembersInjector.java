/*
 * Assigns the one field-injected member of MeetingsPresenter, its ApiHeaders, from a provider
 * stored at construction. injectMembers does this after rejecting a null target. The static
 * injectMApiHeaders makes the same assignment without that check. create is a factory that does
 * the same as calling the constructor.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MeetingsPresenter_MembersInjector implements MembersInjector<MeetingsPresenter> {
    private final Provider<ApiHeaders> mApiHeadersProvider;

    public MeetingsPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
        this.mApiHeadersProvider = mApiHeadersProvider;
    }

    public static MembersInjector<MeetingsPresenter> create(
            Provider<ApiHeaders> mApiHeadersProvider) {
        return new MeetingsPresenter_MembersInjector(mApiHeadersProvider);
    }

    @Override
    public void injectMembers(MeetingsPresenter instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // One get() per injection, so each presenter gets whatever the provider binding yields at
        // that moment.
        instance.mApiHeaders = mApiHeadersProvider.get();
    }

    public static void injectMApiHeaders(MeetingsPresenter instance,
            Provider<ApiHeaders> mApiHeadersProvider) {
        instance.mApiHeaders = mApiHeadersProvider.get();
    }
}
