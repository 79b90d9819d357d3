/*
 * Contract for registering an event listener per origin, logging named events with Bundle extras,
 * and clearing an origin's conditional user properties.
 */
package app.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {

    interface AnalyticsListener {
        void onEvent(int eventID, Bundle extras);
    }

    interface ListenerHandle {}

    ListenerHandle registerListener(String origin, AnalyticsListener listener);

    void clearConditionalUserProperties(String origin);

    void logEvent(String origin, String name, Bundle bundle);
}
