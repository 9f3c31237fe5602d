/*
 * Fills the mApiHeaders field of an already built UserListPresenter from an ApiHeaders provider,
 * the field-injection step run after the presenter's constructor.
 */
package competent.groove.feetport.ui.teamDirectory.users.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class UserListPresenter_MembersInjector implements MembersInjector<UserListPresenter> {
    private final Provider<ApiHeaders> mApiHeadersProvider;

    public UserListPresenter_MembersInjector(Provider<ApiHeaders> provider) {
        this.mApiHeadersProvider = provider;
    }

    public static MembersInjector<UserListPresenter> create(Provider<ApiHeaders> provider) {
        return new UserListPresenter_MembersInjector(provider);
    }

    public void injectMembers(UserListPresenter userListPresenter) {
        if (userListPresenter != null) {
            // The provider is queried on every injection, so each presenter gets whatever instance
            // the provider returns at that moment.
            userListPresenter.mApiHeaders = this.mApiHeadersProvider.get();
        } else {
            // A null target fails fast with a NullPointerException instead of being skipped.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
