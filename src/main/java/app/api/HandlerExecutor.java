/*
 * Executor that posts each runnable to the given Handler, so work runs on that Handler's thread
 * rather than the caller's.
 */
package app.api;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    /**
     * Accepts an L0.f_2 and stores it as a plain Handler.
     */
    public HandlerExecutor(L0.f_2 handler) {
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
