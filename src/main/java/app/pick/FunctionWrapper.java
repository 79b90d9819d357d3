package app.pick;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one function object and adapts it to several callback interfaces; each method casts it to
 * the type that interface needs.
 */
public final class FunctionWrapper implements Z2.b_2, Z2.d, w1.a_2 {
    public final int type;
    public final Object function;

    public FunctionWrapper(int type, Object function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void b(Bundle bundle) {
        // Here the stored object must be a u1.a_2, or the cast throws ClassCastException.
        u1.a_2.b((u1.a_2) this.function, bundle);
    }

    @Override
    public final void call(Object obj) {
        int type = this.type;
        Object function = this.function;
        // Both type branches do the same thing: cast to Function1, invoke it and discard the
        // result.
        switch (type) {
            case 0:
                Function1 function1 = (Function1) function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                break;
            default:
                Function1 function12 = (Function1) function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                break;
        }
    }

    @Override
    public final Object call_2(Object obj) {
        Function1 function1 = (Function1) this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The function's result must be a Boolean, or this cast throws ClassCastException.
        return (Boolean) function1.invoke(obj);
    }
}
