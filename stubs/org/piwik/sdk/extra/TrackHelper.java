/*
 * Stand-in for the Piwik SDK (not served by any registry): the builder for tracking calls. Each
 * with(tracker) hands the built hit to Tracker.track, which only keeps it.
 */
package org.piwik.sdk.extra;

import org.piwik.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public Download download() {
        return new Download();
    }

    public static class Screen {
        private final Map<String, String> hit = new LinkedHashMap<>();

        Screen(String path) {
            hit.put("type", "screen");
            hit.put("path", path);
        }

        public Screen title(String title) {
            hit.put("title", title);
            return this;
        }

        /** A custom variable in the given slot: its name and value. */
        public Screen variable(int index, String name, String value) {
            hit.put("var" + index + ".name", name);
            hit.put("var" + index + ".value", value);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(hit);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> hit = new LinkedHashMap<>();

        EventBuilder(String category, String action) {
            hit.put("type", "event");
            hit.put("category", category);
            hit.put("action", action);
        }

        public void with(Tracker tracker) {
            tracker.track(hit);
        }
    }

    public static class Download {
        private DownloadTracker.Extra extra;

        public Download identifier(DownloadTracker.Extra extra) {
            this.extra = extra;
            return this;
        }

        /** The identifier may read the whole APK, so the hit is built off the calling thread. */
        public void with(final Tracker tracker) {
            final DownloadTracker.Extra given = extra;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> hit = new LinkedHashMap<>();
                    hit.put("type", "download");
                    hit.put("identifier", given == null ? null : given.buildExtraIdentifier());
                    tracker.track(hit);
                }
            }, "piwik-download").start();
        }
    }
}
