/*
 * Fills the injectable fields of a VideoPlayerActivity from four providers, as a Dagger
 * MembersInjector. injectMembers first sets the four BaseActivity fields through
 * BaseActivity_MembersInjector and then assigns this class's own mDataManager. create and the
 * constructor only store the providers, so nothing is fetched from them until injectMembers runs.
 */
package competent.groove.feetport.ui.video.player;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector
        implements MembersInjector<VideoPlayerActivity> {
    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<PrefsDataManager> mPrefsManagerProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    public VideoPlayerActivity_MembersInjector(
            Provider<NetworkError> networkErrorProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<PrefsDataManager> mPrefsManagerProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPrefsManagerProvider = mPrefsManagerProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
    }

    public static MembersInjector<VideoPlayerActivity> create(
            Provider<NetworkError> networkErrorProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<PrefsDataManager> mPrefsManagerProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider) {
        return new VideoPlayerActivity_MembersInjector(
                networkErrorProvider,
                mDataManagerProvider,
                mPrefsManagerProvider,
                modifyThemeColourProvider);
    }

    @Override
    public void injectMembers(VideoPlayerActivity instance) {
        // A null activity fails at once with a NullPointerException that carries this message.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
        BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
        BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
        // One DataManager provider supplies both the base class field and this subclass field;
        // whether they receive the same instance depends on how that provider is scoped.
        instance.mDataManager = mDataManagerProvider.get();
    }

    /**
     * Sets only mDataManager and leaves the BaseActivity fields untouched.
     */
    public static void injectMDataManager(
            VideoPlayerActivity instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }
}
