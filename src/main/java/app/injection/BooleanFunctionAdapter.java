package app.injection;

import kotlin.jvm.functions.Function1;

public final class BooleanFunctionAdapter
    implements rx.functions.Func1
{

    public final Function1 function;

    public BooleanFunctionAdapter(Function1 function1)
    {
        function = function1;
    }

    // Forwards to the wrapped lambda and returns its Boolean result
    @Override
    public final Object call(Object obj)
    {
        // A non-Boolean result throws ClassCastException; a null result passes through.
        return (Boolean)function.invoke(obj);
    }
}
