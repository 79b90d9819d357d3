package app.injection;

import K2.l_2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Serves two listener interfaces. The function must be an l_2, or the cast throws
 * ClassCastException.
 */
public final class SmsVerificationRefreshListener
    implements SwipeRefreshLayout.f_2, V0.f_2
{
    public final Object function;

    public SmsVerificationRefreshListener(Object obj)
    {
        function = obj;
    }

    @Override
    public final void c(Object pObj)
    {
        ((l_2)function).invoke(pObj);
    }
}
