package app.pick;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds one function and exposes it through three callback shapes; each method casts it to the
 * type that shape needs.
 */
public final class ResultFunctionWrapper implements Z2.b_2, Z2.d, Z2.e_2 {
    public final Object function;

    public ResultFunctionWrapper(Lambda lambda) {
        this.function = lambda;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        // In this two-argument form the stored object must be a K2.p_2, or the cast throws
        // ClassCastException.
        K2.p_2 function2 = (K2.p_2) this.function;
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        return (Boolean) function2.b(obj, obj2);
    }

    @Override
    public final void call(Object obj) {
        Function1 function1 = (Function1) this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public final Object call_2(Object obj) {
        // The function's result must be a Boolean, or this cast throws ClassCastException.
        Function1 function1 = (Function1) this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Boolean) function1.invoke(obj);
    }
}
