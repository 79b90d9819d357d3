package app.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * One Object field serves both interfaces. It must be a Function2 when call(a, b) is called and a
 * Function1 when call(x) is called, or the cast throws ClassCastException.
 */
public final class ActivityCallbackAdapter
    implements rx.functions.Func2, rx.functions.Action1
{

    public final Object function;

    public ActivityCallbackAdapter(Lambda lambda)
    {
        function = lambda;
    }

    // Two-argument form: the wrapped lambda takes two arguments and returns a Boolean
    @Override
    public final Object call(Object pObj1, Object pObj2)
    {
        return (Boolean)((Function2)function).invoke(pObj1, pObj2);
    }

    // One-argument form: the wrapped lambda is only invoked
    @Override
    public final void call(Object pObj)
    {
        ((Function1)function).invoke(pObj);
    }
}
