package app.injection;

import kotlin.jvm.functions.Function1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.kakao.parking.staff.ui.activity.MainActivity;

/**
 * Serves two listener interfaces. For onSuccess the function must be a Function1, and for
 * onRefresh the MainActivity, or the cast throws ClassCastException.
 */
public final class SmsVerificationRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener, OnSuccessListener
{
    public final Object function;

    public SmsVerificationRefreshListener(Object obj)
    {
        function = obj;
    }

    @Override
    public final void onSuccess(Object pObj)
    {
        ((Function1)function).invoke(pObj);
    }

    @Override
    public final void onRefresh()
    {
        // Pulling the main list down reloads it; the presenter turns the spinner off afterwards.
        ((MainActivity)function).getMainPresenter().loadPickList(false);
    }
}
