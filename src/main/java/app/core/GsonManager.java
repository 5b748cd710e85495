package app.core;

import com.google.gson.Gson;

/**
 * Hands out the app's shared Gson instance (screens use it to pass objects between each other as JSON).
 */
public interface GsonManager {
    Gson getGson();
}
