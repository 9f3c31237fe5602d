/*
 * Fills the two injected fields of a DistanceMatrix from Providers given at construction.
 * injectMembers sets both fields at once, and the static helpers each set one field for callers
 * that inject piece by piece.
 */
package competent.groove.feetport.geocoder;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistanceMatrix_MembersInjector implements MembersInjector<DistanceMatrix> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  public DistanceMatrix_MembersInjector(
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  public static MembersInjector<DistanceMatrix> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new DistanceMatrix_MembersInjector(mDataManagerProvider, mPrefsDataManagerProvider);
  }

  @Override
  public void injectMembers(DistanceMatrix instance) {
    // A null instance is rejected with an explicit NullPointerException before any Provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks each Provider for a value with get(), once per field.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  /**
   * The static helpers skip the null check, so a null instance fails with a NullPointerException
   * on the field assignment.
   */
  public static void injectMDataManager(DistanceMatrix instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(DistanceMatrix instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }
}
