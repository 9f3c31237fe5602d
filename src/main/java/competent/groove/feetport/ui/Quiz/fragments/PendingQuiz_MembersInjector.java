/*
 * Fills PendingQuiz's injected fields from Dagger Providers. injectMembers first sets the
 * BaseFragment fields through BaseFragment_MembersInjector and then PendingQuiz's own fields,
 * calling get() on each provider at that moment. The static inject methods each set a single field
 * from a provider, for callers that inject fields one at a time.
 */
package competent.groove.feetport.ui.Quiz.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser;
import competent.groove.feetport.ui.Quiz.controller.SentQuizPresenter;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingQuiz_MembersInjector implements MembersInjector<PendingQuiz> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PendingQuizPresentser> mPresenterProvider;

  private final Provider<SentQuizPresenter> sentQuizPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers or a static inject
   * method calls get().
   */
  public PendingQuiz_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PendingQuizPresentser> mPresenterProvider,
      Provider<SentQuizPresenter> sentQuizPresenterProvider, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.sentQuizPresenterProvider = sentQuizPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  public static MembersInjector<PendingQuiz> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PendingQuizPresentser> mPresenterProvider,
      Provider<SentQuizPresenter> sentQuizPresenterProvider, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new PendingQuiz_MembersInjector(networkErrorProvider, modifyThemeColourProvider,
        mPresenterProvider, sentQuizPresenterProvider, dataManagerProvider, prefsDataManagerProvider);
  }

  /**
   * A null fragment fails with a NullPointerException before any provider is asked. The
   * theme-colour provider is used twice, once for the base class and once for this class's field,
   * with a separate get() each time. Whether the two calls yield the same object depends on how
   * that binding is scoped. The same holds for any field injected again.
   */
  @Override
  public void injectMembers(PendingQuiz instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.sentQuizPresenter = sentQuizPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * The static helpers do not check for null, so a null instance fails when the field is assigned.
   */
  public static void injectDataManager(PendingQuiz instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

    public static void injectPrefsDataManager(PendingQuiz instance, Provider<PrefsDataManager> prefsDataManagerProvider) {
        instance.prefsDataManager = prefsDataManagerProvider.get();
    }

  public static void injectModifyThemeColour(PendingQuiz instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMPresenter(PendingQuiz instance,
      Provider<PendingQuizPresentser> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectSentQuizPresenter(PendingQuiz instance,
      Provider<SentQuizPresenter> sentQuizPresenterProvider) {
    instance.sentQuizPresenter = sentQuizPresenterProvider.get();
  }
}
