package competent.groove.feetport.ui.OCR;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.OCR.dialog.OCRSuggestionsDialog;
import competent.groove.feetport.ui.OCR.presenter.DisplayOCRDataPresenter;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DisplayOCRTextData's injected fields. BaseActivity's fields come first, then the subclass's
 * own.
 */
public final class DisplayOCRTextData_MembersInjector implements MembersInjector<DisplayOCRTextData> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DisplayOCRDataPresenter> mPresenterProvider;

  private final Provider<OCRSuggestionsDialog> suggestionsDialogProvider;

  public DisplayOCRTextData_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DisplayOCRDataPresenter> mPresenterProvider,
      Provider<OCRSuggestionsDialog> suggestionsDialogProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.suggestionsDialogProvider = suggestionsDialogProvider;
  }

  public static MembersInjector<DisplayOCRTextData> create(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DisplayOCRDataPresenter> mPresenterProvider,
      Provider<OCRSuggestionsDialog> suggestionsDialogProvider) {
    return new DisplayOCRTextData_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider, suggestionsDialogProvider);
  }

  @Override
  public void injectMembers(DisplayOCRTextData instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.suggestionsDialog = suggestionsDialogProvider.get();
  }

  public static void injectMPresenter(DisplayOCRTextData instance, Provider<DisplayOCRDataPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectSuggestionsDialog(DisplayOCRTextData instance, Provider<OCRSuggestionsDialog> suggestionsDialogProvider) {
    instance.suggestionsDialog = suggestionsDialogProvider.get();
  }
}
