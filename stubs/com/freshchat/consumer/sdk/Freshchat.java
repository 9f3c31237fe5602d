// Stand-in for the Freshchat SDK (not served by any registry; its chat service is out of reach):
// keeps what the app gives it (config, user, user properties, push token, chat push messages and
// the conversation lists asked for) and sends nothing anywhere; showing conversations only
// records the request.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Freshchat {
    private static final String TAG = "Freshchat";
    private static Freshchat instance;
    private static final List<ConversationOptions> shownConversations = new ArrayList<>();

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private String pushRegistrationToken;
    private final List<Map<String, String>> messages = new ArrayList<>();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    public void setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
    }

    public Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(userProperties);
    }

    public void setPushRegistrationToken(String token) {
        pushRegistrationToken = token;
    }

    public String getPushRegistrationToken() {
        return pushRegistrationToken;
    }

    /** A chat push message carries source "freshchat..." in its data. */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        String source = message.getData().get("source");
        return source != null && source.startsWith("freshchat");
    }

    public void handleFcmMessage(RemoteMessage message) {
        messages.add(new HashMap<>(message.getData()));
    }

    public List<Map<String, String>> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    public static void showConversations(Context context, ConversationOptions options) {
        shownConversations.add(options);
        Log.i(TAG, "conversations asked for, tags " + options.getTags() + " (no chat service here)");
    }

    public static List<ConversationOptions> getShownConversations() {
        return Collections.unmodifiableList(shownConversations);
    }
}
