package app.injection;

import K2.l_2;

import x1.a_2;
import x1.b_2;

/**
 * The function field is cast per interface: an l_2 for call_2 and a u1.a_2 for b. The wrong kind
 * throws ClassCastException.
 */
public final class ActivityPredicateAdapter
    implements Z2.d, b_2
{

    // ~ Instance Fields
    public final int kind;
    public final Object function;

    // ~ Constructors ---------------------------------------------------------

    public ActivityPredicateAdapter(int i, Object obj)
    {
        kind = i;
        function = obj;
    }

    // ~ Methods --------------------------------------------------------------

    @Override
    public final Object call_2(Object o)
    {
        // Any kind other than 0 takes the default branch. Both branches behave the same.
        switch (kind)
        {
        case 0:
            // LoginActivity lambda
            return (Boolean)((l_2)function).invoke(o);

        default:
            // PhoneNumberInputActivity lambda
            return (Boolean)((l_2)function).invoke(o);
        }
    }

    @Override
    public final void b(a_2 value)
    {
        u1.a_2.c((u1.a_2)function, value);
    }
}
