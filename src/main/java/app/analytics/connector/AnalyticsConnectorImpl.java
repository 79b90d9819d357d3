/*
 * Lazily builds one process-wide connector over a measurement service and forwards calls to it,
 * each gated on the origin. getInstance uses double-checked locking on a volatile field, so the
 * first caller's arguments decide the settings; later callers' arguments only go through the n_2.h
 * calls. registerListener wraps a listener in an origin-specific adapter and stores it in a
 * concurrent map keyed by origin. logEvent and clearConditionalUserProperties reach the service
 * only when the b_2 checks pass.
 */
package app.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.M0_2;
import com.google.firebase.analytics.connector.internal.b_2;
import com.google.firebase.analytics.connector.internal.d;
import com.google.firebase.analytics.connector.internal.f_2;

import java.util.concurrent.ConcurrentHashMap;

import w0.n_2;

public final class AnalyticsConnectorImpl implements AnalyticsConnector {
    final Q0.a_2 measurementService;
    /**
     * Keyed by origin, holding the d or f_2 wrapper built in registerListener; a non-null entry
     * makes later registrations for that non-empty origin return null.
     */
    final ConcurrentHashMap listeners;
    /**
     * Volatile so a thread passing the unsynchronized null check sees a fully constructed
     * connector.
     */
    private static volatile AnalyticsConnectorImpl instance;

    public static AnalyticsConnector getInstance(r1.c_2 firebaseApp, Context context, P1.d subscriber) {
        n_2.h(firebaseApp);
        n_2.h(context);
        n_2.h(subscriber);
        n_2.h(context.getApplicationContext());

        // The outer check skips the lock once built; the inner one stops two threads that both saw
        // null from each constructing a connector.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    // Stays empty unless firebaseApp.q() is true, in which case it carries
                    // dataCollectionDefaultEnabled from firebaseApp.p().
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.q()) {
                        // Runnable::run as the executor runs each submitted task synchronously on
                        // the submitting thread.
                        subscriber.b(Runnable::run, FailingListener.instance);
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.p());
                    }

                    instance = new AnalyticsConnectorImpl(M0_2.m(context, bundle).j());
                }
            }
        }

        return instance;
    }

    AnalyticsConnectorImpl(Q0.a_2 appMeasurement) {
        n_2.h(appMeasurement);
        measurementService = appMeasurement;
        listeners = new ConcurrentHashMap();
    }

    @Override
    public final AnalyticsConnector.ListenerHandle registerListener(String origin, AnalyticsConnector.AnalyticsListener listener) {
        if (!b_2.d(origin)) {
            return null;
        } else if (!origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null) {
            return null;
        } else {
            Object connectorListener;
            // Only three origins get a wrapper: "fiam" maps to d, "crash" and "clx" to f_2; any
            // other origin that passed b_2.d falls to null, and nothing is stored.
            if ("fiam".equals(origin)) {
                connectorListener = new d(measurementService, listener);
            } else if (!"crash".equals(origin) && !"clx".equals(origin)) {
                connectorListener = null;
            } else {
                connectorListener = new f_2(measurementService, listener);
            }

            if (connectorListener != null) {
                this.listeners.put(origin, connectorListener);
                // The handle is an empty marker holding no reference to the origin or listener.
                return new ConnectorHandleImpl();
            } else {
                return null;
            }
        }
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        // All three checks must pass in turn; a failure drops the event silently, with no return
        // value or exception.
        if (b_2.d(origin)) {
            if (b_2.b(bundle, name)) {
                if (b_2.a(origin, name, bundle)) {
                    // Writes "_r" = 1 into the caller's own bundle, so the caller sees the change
                    // after the call.
                    if ("clx".equals(origin) && "_ae".equals(name)) {
                        bundle.putLong("_r", 1L);
                    }

                    measurementService.a(origin, name, bundle);
                }
            }
        }
    }

    @Override
    public final void clearConditionalUserProperties(String origin) {
        if (b_2.d(origin)) {
            measurementService.c(origin);
        }
    }

    static final class ConnectorHandleImpl implements AnalyticsConnector.ListenerHandle {}
}
