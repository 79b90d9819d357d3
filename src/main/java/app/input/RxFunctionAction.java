/*
 * Lets a Kotlin one-argument function serve as an RxJava Action1, the onNext callback given to
 * Observable.subscribe; ViewExtensionsKt wraps its throttled click lambda in one with kind 0.
 */
package app.input;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

/**
 * Adapts one Function1 to Action1.call; kind is stored, but every branch invokes function
 * with obj the same way.
 */
public final class RxFunctionAction implements Action1 {
    /**
     * Any value is accepted; values other than 0 and 1 fall to the default branch.
     */
    public final int kind;
    public final Function1 function;

    @Override
    public final void call(Object obj) {
        switch (kind) {
            case 0:
                Function1 function1 = this.function;
                // Throws if the function is null, then calls it and ignores its return value.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            default:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
        }
    }

    public RxFunctionAction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
