package app.injection;

import K2.l_2;

public final class BooleanFunctionAdapter
    implements Z2.d
{

    public final l_2 function;

    public BooleanFunctionAdapter(l_2 function1)
    {
        function = function1;
    }

    // Forwards to the wrapped lambda and returns its Boolean result
    @Override
    public final Object call_2(Object obj)
    {
        // A non-Boolean result throws ClassCastException; a null result passes through.
        return (Boolean)function.invoke(obj);
    }
}
