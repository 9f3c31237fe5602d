/*
 * Sets the FormData field of a SchedulerFragmentPresenter from its provider. The presenter factory
 * calls it right after construction.
 */
package competent.groove.feetport.ui.scheduler.presenter;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulerFragmentPresenter_MembersInjector implements MembersInjector<SchedulerFragmentPresenter> {
  private final Provider<FormData> formSettingsProvider;

  public SchedulerFragmentPresenter_MembersInjector(Provider<FormData> formSettingsProvider) {
    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<SchedulerFragmentPresenter> create(
      Provider<FormData> formSettingsProvider) {
    return new SchedulerFragmentPresenter_MembersInjector(formSettingsProvider);
  }

  @Override
  public void injectMembers(SchedulerFragmentPresenter instance) {
    // A null presenter is rejected before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formSettings = formSettingsProvider.get();
  }

  /**
   * Sets the same field from a given provider without an injector instance.
   */
  public static void injectFormSettings(
      SchedulerFragmentPresenter instance, Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }
}
