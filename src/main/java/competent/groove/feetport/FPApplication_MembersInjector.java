package competent.groove.feetport;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FPApplication_MembersInjector implements MembersInjector<FPApplication> {
  private final Provider<DataManager> dataManagerProvider;

  public FPApplication_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FPApplication> create(Provider<DataManager> dataManagerProvider) {
    return new FPApplication_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FPApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper does not check for null.
   */
  public static void injectDataManager(FPApplication instance, 
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
