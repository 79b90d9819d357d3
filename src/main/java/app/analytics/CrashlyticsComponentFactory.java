/*
 * Asks the container for r1.c_2 and T1.d instances and for the S1.a_2 values tied to v1.a_2 and
 * s1.a_2, then returns whatever d.a builds from those four. The registrar.getClass() call throws
 * if registrar is null.
 */
package app.analytics;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

import app.analytics.d;

public final class CrashlyticsComponentFactory implements t1.g_2 {
    public final CrashlyticsRegistrar registrar;

    public CrashlyticsComponentFactory(CrashlyticsRegistrar crashlyticsRegistrar) {
        this.registrar = crashlyticsRegistrar;
    }

    @Override
    public final Object c(t1.d componentContainer) {
        this.registrar.getClass();
        r1.c_2 firebaseApp = (r1.c_2) componentContainer.a(r1.c_2.class);
        S1.a_2 deferredProvider = componentContainer.d(v1.a_2.class);
        S1.a_2 analyticsConnectorProvider = componentContainer.d(s1.a_2.class);
        return d.a(firebaseApp, (T1.d) componentContainer.a(T1.d.class), deferredProvider, analyticsConnectorProvider);
    }
}
