/*
 * Routes each incoming message Bundle to one of two handlers set through the setters. A message
 * without a "name" string is dropped; otherwise its "params" bundle, or an empty one when absent,
 * goes with the name to primaryHandler if its "_o" value is "clx" and to fallbackHandler
 * otherwise, including when "_o" is missing. If the chosen handler is still null, the event is
 * discarded.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Locale;

import app.crashlytics.ndk.e_2;

final class AnalyticsEventListener implements s1.a_2.b_2 {
    private w1.b_2 primaryHandler;


    private w1.b_2 fallbackHandler; // Резервный обработчик

    @Override
    public final void a(int id, Bundle bundle) {
        e_2.d().f(
            String.format(Locale.US,
                "Analytics listener received message. ID: %d, Extras: %s",
                id, bundle
            )
        );
        String eventName = bundle.getString("name");
        if (eventName == null) {
            return;
        }
        Bundle eventParams = bundle.getBundle("params");
        if (eventParams == null) {
            eventParams = new Bundle();
        }

        w1.b_2 handler;
        // События с источником "clx" идут в основной обработчик
        if ("clx".equals(eventParams.getString("_o"))) {
            handler = this.primaryHandler;
        } else {
            handler = this.fallbackHandler;
        }
        if (handler != null) {
            handler.a(eventParams, eventName);
        }
    }

    public final void setFallbackHandler(w1.d fallbackEventHandler) {
        this.fallbackHandler = fallbackEventHandler;
    }

    public final void setPrimaryHandler(w1.c_2 primaryEventHandler) {
        this.primaryHandler = primaryEventHandler;
    }
}
