/*
 * Implements both the u0.a_2.e_2 client interface and ServiceConnection with fixed answers: an
 * empty scope set, an empty t0.d array, 0 from h, false from f and m, null from l, and no action
 * in d and g.
 */
package app.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class NoOpApiClient implements u0.a_2.e_2, ServiceConnection {
    @Override
    public final boolean a() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void b(w0.b_2.c_2 callbacks) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final Set<Scope> c() {
        // Collections.emptySet is immutable, so callers cannot add scopes to the returned set.
        return Collections.emptySet();
    }

    /**
     * Accepts the callbacks and drops them; nothing is ever called back.
     */
    @Override
    public final void d(w0.b_2.e_2 callbacks) {
    }

    @Override
    public final void e(String str) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean f() {
        return false;
    }

    /**
     * Ignores both the account accessor and the scope set.
     */
    @Override
    public final void g(w0.i_2 accountAccessor, Set<Scope> set) {
    }

    @Override
    public final int h() {
        return 0;
    }

    @Override
    public final boolean i() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final t0.d[] j() {
        // Returns a new zero-length array on each call.
        return new t0.d[0];
    }

    @Override
    public final String k() {
        w0.n_2.h(null);
        throw null;
    }

    @Override
    public final String l() {
        return null;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        throw null;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        throw null;
    }
}
