/*
 * Analytics contract: create sessions that report a result code and bundle, log events per screen,
 * and set user properties.
 */
package app.core;

import android.os.Bundle;

public interface AnalyticsBridge {

    interface Session {
    }

    interface Callback {
        void onResult(int resultCode, Bundle result);
    }

    Session createSession(String sessionType, Callback callback);

    void logEvent(String eventName, String screenName, Bundle params);

    void setUserProperty(String key, String value, Object context);
}
