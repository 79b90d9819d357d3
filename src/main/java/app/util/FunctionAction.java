/*
 * Keeps the function as a plain Object and casts it to Function1 on each use. A lambda that is not
 * a Function1 therefore fails with ClassCastException only when apply or call runs, and a null one
 * fails at the null check.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

/**
 * Lets a Kotlin Function1 serve as an Action1, and through apply as a Func1. The id never changes
 * behaviour, since every branch invokes the same function.
 */
public final class FunctionAction implements Action1 {

    public final int id;
    public final Object function;

    public FunctionAction(int id, Lambda function) {
        this.id = id;
        this.function = function;
    }

    public final Object apply(Object arg) {
        Function1 function = (Function1) this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Object invoke = function.invoke(arg);
        // The result must be a CommonResponse or null; anything else throws ClassCastException.
        return (CommonResponse) invoke;
    }

    @Override
    public final void call(Object arg) {
        final int i = id;
        // Ids other than 1 and 2 take the default branch.
        switch (i) {
            case 1: {
                Function1 function = (Function1) this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(arg);
                return;
            }
            case 2: {
                Function1 function = (Function1) this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(arg);
                return;
            }
            default: {
                Function1 function = (Function1) this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(arg);
                return;
            }
        }
    }
}
