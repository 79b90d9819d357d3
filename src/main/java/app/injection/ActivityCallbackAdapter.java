package app.injection;

import K2.l_2;
import K2.p_2;

import L2.i_2;

/**
 * One Object field serves both interfaces. It must be a p_2 when b is called and an l_2 when call
 * is called, or the cast throws ClassCastException.
 */
public final class ActivityCallbackAdapter
    implements Z2.e_2, Z2.b_2
{

    public final Object function;

    public ActivityCallbackAdapter(i_2 lambda)
    {
        function = lambda;
    }

    // Two-argument form: the wrapped lambda takes two arguments and returns a Boolean
    @Override
    public final Object b(Object pObj1, Object pObj2)
    {
        return (Boolean)((p_2)function).b(pObj1, pObj2);
    }

    // One-argument form: the wrapped lambda is only invoked
    @Override
    public final void call(Object pObj)
    {
        ((l_2)function).invoke(pObj);
    }
}
