/*
 * Runnable that calls a stored Kotlin no-argument function; run throws if that function is null
 * and discards whatever it returns.
 */
package app.input;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0 block = this.action;
        Intrinsics.checkNotNullParameter(block, "$block");
        block.invoke();
    }
}
