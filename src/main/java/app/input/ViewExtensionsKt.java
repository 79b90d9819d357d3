package app.input;

import D2.Unit;

import K2.Function0;
import K2.Function1;

import L2.Intrinsics;
import L2.Lambda;

import a3.z_2;

import android.view.View;

import java.util.concurrent.TimeUnit;

public final class ViewExtensionsKt {
    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 8 is View.GONE, so the view also gives up its layout space, unlike INVISIBLE.
        view.setVisibility(8);
    }

    public static void setThrottledClick(View view, Function0<Unit> listener) {
        // Uses a 2-second window; call setThrottledClickWithInterval for another length.
        setThrottledClickWithInterval(view, 2L, listener);
    }

    // Clicks arriving within `interval` seconds after a handled click are ignored.
    public static final void setThrottledClickWithInterval(View view, long interval, final Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");

        rx.Observable<Void> clicks = b2.a_2.a(view);
        rx.Observable<Void> throttledClicks = clicks.c(new z_2<>(interval, TimeUnit.SECONDS, i3.a_2.a()));

        final class ClickLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                listener.invoke();
                return Unit.INSTANCE;
            }

            ClickLambda() {
                super(1);
            }
        }

        ClickLambda action = new ClickLambda();
        // Kind 0 sends each throttled click through RxFunctionAction.call, which drops the Unit
        // result.
        throttledClicks.g(new RxFunctionAction(action, 0));
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }
}
