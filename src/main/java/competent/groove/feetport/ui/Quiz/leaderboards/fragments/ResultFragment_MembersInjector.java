/*
 * Fills a ResultFragment's injectable fields from three providers. The two BaseFragment fields go
 * through BaseFragment_MembersInjector, then mPresenter is set through injectMPresenter.
 * injectMembers rejects a null fragment before any provider is read, and create only forwards the
 * providers to the constructor.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.ResultPresenter;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ResultPresenter> mPresenterProvider;

  public ResultFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ResultPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResultFragment> create(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ResultPresenter> mPresenterProvider) {
    return new ResultFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ResultFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPresenter(instance, mPresenterProvider);
  }

  /**
   * Assigns the field directly, which needs mPresenter to be non-private and in this package; each
   * call takes one value from the provider.
   */
  public static void injectMPresenter(ResultFragment instance,
      Provider<ResultPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
