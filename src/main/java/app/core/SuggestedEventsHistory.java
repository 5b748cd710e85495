/*
 * Keeps a map from event name to path ID in memory and mirrors it as JSON to SharedPreferences,
 * loading saved entries before the first write. buildViewTree turns a view and its ancestors into
 * one hashed string.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class SuggestedEventsHistory {
    private static final String PREFERENCES_NAME = "com.facebook.internal.SUGGESTED_EVENTS_HISTORY";
    public static SharedPreferences preferences;
    public static final Map suggestedEventsHistory = new HashMap();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * The load must happen before the put; otherwise preferences is still null and the saved
     * entries would be overwritten. The whole map is serialized again and saved with apply on
     * every call.
     */
    public static void recordEvent(String eventName, String pathID) {
        AtomicBoolean atomicBoolean = initialized;
        if (!atomicBoolean.get()) {
            loadHistory();
        }
        Map map = suggestedEventsHistory;
        map.put(eventName, pathID);
        preferences.edit().putString("SUGGESTED_EVENTS_HISTORY", JsonUtils.toJson(map)).apply();
    }

    /**
     * Never loads anything itself, so before the first recordEvent or loadHistory it returns null
     * even for saved events.
     */
    public static String getHistoryValue(String eventName) {
        Map map = suggestedEventsHistory;
        if (map.containsKey(eventName)) {
            return (String) map.get(eventName);
        }
        return null;
    }

    /**
     * Starts at view and walks up through each parent, writing every level into the same JSON
     * object before hashing its text.
     */
    public static String buildViewTree(View view) {
        View viewParent = view;
        JSONObject jSONObject = new JSONObject();
        while (viewParent != null) {
            ViewInfoWriter.write(viewParent, jSONObject);
            viewParent = ViewParentHelper.getParentView(viewParent);
        }
        return JsonUtils.hash(jSONObject.toString());
    }

    public static void loadHistory() {
        AtomicBoolean atomicBoolean = initialized;
        if (atomicBoolean.get()) {
            return;
        }
        SharedPreferences sharedPreferences = AppContextProvider.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, 0);
        preferences = sharedPreferences;
        suggestedEventsHistory.putAll(JsonUtils.toMap(sharedPreferences.getString("SUGGESTED_EVENTS_HISTORY", "")));
        atomicBoolean.set(true);
    }
}
