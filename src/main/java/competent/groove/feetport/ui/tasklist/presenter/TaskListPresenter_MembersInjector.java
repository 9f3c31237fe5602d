/*
 * Sets the field-injected mApiHeaders on an existing TaskListPresenter from a provider. The object
 * is built elsewhere by its factory, and this class does not construct presenters.
 */
package competent.groove.feetport.ui.tasklist.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskListPresenter_MembersInjector implements MembersInjector<TaskListPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public TaskListPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<TaskListPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new TaskListPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(TaskListPresenter instance) {
    // A null presenter fails here with an explicit message, before any provider is read.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * This static form sets only the one field and skips the null check, so a null instance causes a
   * NullPointerException on assignment.
   */
  public static void injectMApiHeaders(
      TaskListPresenter instance, Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
