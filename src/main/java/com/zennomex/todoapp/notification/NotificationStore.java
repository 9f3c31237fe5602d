package com.zennomex.todoapp.notification;

import org.json.JSONObject;

/**
 * Holds the latest customer payload (customer_name, title, territory, fields, platforms,
 * canonical_name, source, id) that MyForegroundService and NotifyWorks show as a customer card.
 * It lives in memory only, so it is empty again after the process restarts.
 */
public class NotificationStore {

    private static JSONObject latestCustomer;

    public static synchronized void setLatestCustomer(JSONObject customer) {
        latestCustomer = customer;
    }

    /**
     * Null until a payload has been stored.
     */
    public static synchronized JSONObject latestCustomer() {
        return latestCustomer;
    }
}
