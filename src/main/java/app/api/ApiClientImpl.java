/*
 * Forwards calls to a wrapped u0.c_2 client and exposes that client's Looper.
 */
package app.api;

import android.os.Looper;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ApiClientImpl<O extends u0.a_2.c_2> extends ApiBase {
    @NotOnlyInitialized
    private final u0.c_2<O> client;

    public ApiClientImpl(u0.c_2<O> client) {
        this.client = client;
    }

    /**
     * Passes the call to client.e and returns the same instance it was given, so callers can keep
     * using it.
     */
    public final <A, T extends com.google.android.gms.common.api.internal.b_2<? extends u0.i_2, A>> T b(T call) {
        this.client.e(call);
        return call;
    }

    public final Looper c() {
        return this.client.h();
    }
}
