/*
 * Runnable that stores a one-argument Kotlin function and its argument, then on run calls the
 * function with that argument; only the function is null-checked, and the result is dropped.
 */
package app.input;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredCallRunnable implements Runnable {
    public final Function1 block;
    public final Object arg;

    public DeferredCallRunnable(Object arg, Function1 block) {
        this.block = block;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function1 block = this.block;
        Object arg = this.arg;
        Intrinsics.checkNotNullParameter(block, "$block");
        block.invoke(arg);
    }
}
