/*
 * Performs field injection for IntentFilterPresenter by setting its two @Inject fields, the API
 * headers and the form data, after the presenter has been built. injectMembers sets both in one
 * call, headers first. The two static helpers each set a single field from its provider.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentFilterPresenter_MembersInjector implements MembersInjector<IntentFilterPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  /**
   * Supplies the form data value stored in the presenter's formSettings field.
   */
  private final Provider<FormData> formSettingsProvider;

  public IntentFilterPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<FormData> formSettingsProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<IntentFilterPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider, Provider<FormData> formSettingsProvider) {
    return new IntentFilterPresenter_MembersInjector(mApiHeadersProvider, formSettingsProvider);
  }

  @Override
  public void injectMembers(IntentFilterPresenter instance) {
    // A null target is rejected before any provider is called, so no provider work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so each presenter receives whatever instance that
    // provider returns at that moment.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.formSettings = formSettingsProvider.get();
  }

  /**
   * Sets only the headers field and skips the null check of injectMembers.
   */
  public static void injectMApiHeaders(IntentFilterPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Sets only the form data field; as with the other helper, a null instance throws on the field
   * write.
   */
  public static void injectFormSettings(IntentFilterPresenter instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }
}
