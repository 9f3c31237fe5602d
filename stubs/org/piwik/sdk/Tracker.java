/*
 * Stand-in for the Piwik SDK (not served by any registry): the tracker. It sends nothing; it keeps
 * every hit it is given (screens, events, downloads) in a list that getTrackedHits() returns.
 */
package org.piwik.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final TrackerConfig config;
    private final List<Map<String, String>> hits = new ArrayList<>();

    public Tracker(TrackerConfig config) {
        this.config = config;
    }

    public TrackerConfig getConfig() {
        return config;
    }

    /** Keeps one hit; the map is copied. */
    public synchronized void track(Map<String, String> hit) {
        hits.add(Collections.unmodifiableMap(new LinkedHashMap<>(hit)));
    }

    public synchronized List<Map<String, String>> getTrackedHits() {
        return new ArrayList<>(hits);
    }
}
