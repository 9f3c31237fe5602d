/*
 * Stand-in for the Piwik SDK (not served by any registry): the tracker settings. It only keeps the
 * server address and site id it is given; nothing is sent anywhere.
 */
package org.piwik.sdk;

public class TrackerConfig {
    private final String apiUrl;
    private final int siteId;

    public TrackerConfig(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerConfig createDefault(String apiUrl, int siteId) {
        return new TrackerConfig(apiUrl, siteId);
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getSiteId() {
        return siteId;
    }
}
