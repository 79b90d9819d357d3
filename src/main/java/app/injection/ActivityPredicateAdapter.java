package app.injection;

import kotlin.jvm.functions.Function1;

/**
 * The function field is cast to a Function1 for call. Any other kind throws ClassCastException.
 */
public final class ActivityPredicateAdapter
    implements rx.functions.Func1
{

    // ~ Instance Fields
    public final int kind;
    public final Object function;

    // ~ Constructors ---------------------------------------------------------

    public ActivityPredicateAdapter(int caller, Object predicate)
    {
        kind = caller;
        function = predicate;
    }

    // ~ Methods --------------------------------------------------------------

    @Override
    public final Object call(Object o)
    {
        // Any kind other than 0 takes the default branch. Both branches behave the same.
        switch (kind)
        {
        case 0:
            // LoginActivity lambda
            return (Boolean)((Function1)function).invoke(o);

        default:
            // PhoneNumberInputActivity lambda
            return (Boolean)((Function1)function).invoke(o);
        }
    }
}
