/*
 * Runnable binding one argument to a one-argument Kotlin function; run applies the function to it,
 * throwing if the function is null, while a null argument passes unchecked.
 */
package app.input;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredBlockRunnable implements Runnable {
    public final Function1 block;
    public final Object arg;

    public DeferredBlockRunnable(Object arg, Function1 block) {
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
