/*
 * Sends analytics hits through the Piwik SDK, using the tracker held by the activity's
 * application. trackEvent records a category and action as an event. trackEventWithUser records a
 * screen view tagged with the company and user name from DataManager. In both, any exception is
 * caught and printed so a tracking failure does not reach the caller.
 */
package competent.groove.feetport.utils;

import android.app.Activity;

import competent.groove.feetport.data.db.DataManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.piwik.sdk.Tracker;
import org.piwik.sdk.extra.PiwikApplication;
import org.piwik.sdk.extra.TrackHelper;

@Singleton
public class PiwikTracker {
    DataManager dataManager;


    @Inject
    public PiwikTracker(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    private Tracker getTracker4(Activity activity) {
        // The cast requires the app's Application to extend PiwikApplication, otherwise it throws
        // and the callers catch the exception.
        PiwikApplication application = (PiwikApplication) activity.getApplication();
        Tracker mTracker = application.getTracker();
        return mTracker;
    }

    public void trackEvent(Activity activity, String catagory, String action) {
        try {
            TrackHelper.track().event(catagory, action).with(getTracker4(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackEventWithUser(Activity activity, String catagory, String user) {
        try {
            // user becomes the screen path and catagory becomes the title. Custom variable slots 1
            // and 2 hold the company and user name, with a null value sent as "null".
            TrackHelper.Screen mTracker4 = TrackHelper.track().screen(user);
            mTracker4.title(catagory);
            mTracker4.variable(1, "comapny name", "" + dataManager.getCompanyName());
            mTracker4.variable(2, "user name", "" + dataManager.getUsername());
            mTracker4.with(getTracker4(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
