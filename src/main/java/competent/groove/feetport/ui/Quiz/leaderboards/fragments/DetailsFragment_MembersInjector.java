/*
 * Fills the two base-fragment dependencies, network error handling and theme colours, into a
 * QuizAnswersFragment from the providers passed to create or the constructor. injectMembers asks
 * each provider for a value through BaseFragment_MembersInjector and sets nothing declared on
 * QuizAnswersFragment itself.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<QuizAnswersFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public DetailsFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  public static MembersInjector<QuizAnswersFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new DetailsFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(QuizAnswersFragment instance) {
    // A null target is refused with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
  }
}
