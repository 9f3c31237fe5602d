/*
 * Sets the injectable fields of a RevisitFragment2 from three providers. The NetworkError and
 * ModifyThemeColour fields inherited from BaseFragment go through BaseFragment_MembersInjector,
 * and then the presenter is set. Each injectMembers call takes a value from every provider, so the
 * provider's scope decides sharing. create wraps the constructor, and injectMPresenter sets the
 * presenter alone.
 */
package competent.groove.feetport.ui.dynamicform.revisit;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.revisit.presneter.RevisitPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevisitFragment2_MembersInjector implements MembersInjector<RevisitFragment2> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RevisitPresenter> mPresenterProvider;

  public RevisitFragment2_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RevisitPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RevisitFragment2> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RevisitPresenter> mPresenterProvider) {
    return new RevisitFragment2_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  public static void injectMPresenter(RevisitFragment2 instance,
      Provider<RevisitPresenter> mPresenterProvider) {
    // Touches only mPresenter and leaves the base-class fields as they are.
    instance.mPresenter = mPresenterProvider.get();
  }

  @Override
  public void injectMembers(RevisitFragment2 instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
  }
}
