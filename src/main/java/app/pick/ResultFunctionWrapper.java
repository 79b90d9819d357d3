package app.pick;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Holds one function and exposes it through two callback shapes; each method casts it to the
 * type that shape needs.
 */
public final class ResultFunctionWrapper implements Action1, Func2 {
    public final Object function;

    public ResultFunctionWrapper(Lambda lambda) {
        this.function = lambda;
    }

    @Override
    public final Object call(Object first, Object second) {
        // In this two-argument form the stored object must be a Function2, or the cast throws
        // ClassCastException.
        Function2 function2 = (Function2) this.function;
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        return (Boolean) function2.invoke(first, second);
    }

    @Override
    public final void call(Object value) {
        Function1 function1 = (Function1) this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }
}
