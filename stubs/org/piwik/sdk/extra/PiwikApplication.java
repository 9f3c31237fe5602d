/*
 * Stand-in for the Piwik SDK (not served by any registry): the Application base class that owns
 * one Tracker, made on first use from the subclass's onCreateTrackerConfig().
 */
package org.piwik.sdk.extra;

import android.app.Application;

import org.piwik.sdk.Tracker;
import org.piwik.sdk.TrackerConfig;

public abstract class PiwikApplication extends Application {
    private Tracker tracker;

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker(onCreateTrackerConfig());
        }
        return tracker;
    }

    public abstract TrackerConfig onCreateTrackerConfig();
}
