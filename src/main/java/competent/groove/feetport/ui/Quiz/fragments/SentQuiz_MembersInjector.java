/*
 * Fills the injected fields of a SentQuiz from Dagger providers. The constructor, or the create
 * factory, stores five providers. injectMembers first sets the BaseFragment members through that
 * class's injector, then calls get on a provider for each SentQuiz field. The static inject
 * methods each set one field the same way.
 */
package competent.groove.feetport.ui.Quiz.fragments;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser;
import competent.groove.feetport.ui.Quiz.controller.SentQuizPresenter;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SentQuiz_MembersInjector implements MembersInjector<SentQuiz> {
  /**
   * Used only for the BaseFragment member; SentQuiz declares no field of this type.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Read twice per injection, once for the BaseFragment member and once for the field SentQuiz
   * declares, so each gets its own get() result.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PendingQuizPresentser> mPresenterProvider;

  private final Provider<SentQuizPresenter> sentQuizPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public SentQuiz_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PendingQuizPresentser> mPresenterProvider,
      Provider<SentQuizPresenter> sentQuizPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.sentQuizPresenterProvider = sentQuizPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  public static MembersInjector<SentQuiz> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PendingQuizPresentser> mPresenterProvider,
      Provider<SentQuizPresenter> sentQuizPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new SentQuiz_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, sentQuizPresenterProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(SentQuiz instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the SentQuiz fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Direct assignment works because these fields are package-private and this class is in the
    // same package.
    instance.mPresenter = mPresenterProvider.get();
    instance.sentQuizPresenter = sentQuizPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each static helper sets one field with a single get() call, matching the matching step in
   * injectMembers.
   */
  public static void injectMPresenter(SentQuiz instance, Provider<PendingQuizPresentser> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectSentQuizPresenter(SentQuiz instance,
      Provider<SentQuizPresenter> sentQuizPresenterProvider) {
    instance.sentQuizPresenter = sentQuizPresenterProvider.get();
  }

  public static void injectPrefsDataManager(SentQuiz instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(SentQuiz instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
