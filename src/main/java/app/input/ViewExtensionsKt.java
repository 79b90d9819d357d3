/*
 * View helpers for visibility, EditText length limits and throttled clicks. A throttled click
 * travels from the listener installed by clicks(), through throttleFirst, into an RxFunctionAction
 * that calls the caller's listener; setThrottledClick fixes a two-second window, and
 * setThrottledClickListener passes its interval straight through.
 */
package app.input;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public final class ViewExtensionsKt {
    /**
     * GONE also removes the view from layout, unlike INVISIBLE.
     */
    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    public static void setThrottledClick(View view, Function0<Unit> listener) {
        setThrottledClickWithInterval(view, 2L, listener);
    }

    // Clicks arriving within `interval` seconds after a handled click are ignored.
    public static final void setThrottledClickWithInterval(View view, long interval, final Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Subscribing to this installs the view's click listener, replacing any listener set
        // earlier.
        rx.Observable<Void> clicks = clicks(view);
        // The first click passes and later ones are dropped until interval seconds pass, timed by
        // the computation scheduler's clock; with interval 2, clicks at 0, 1 and 2.5 seconds
        // trigger at 0 and 2.5.
        rx.Observable<Void> throttledClicks = clicks.throttleFirst(interval, TimeUnit.SECONDS, rx.schedulers.Schedulers.computation());

        final class ClickLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                // Unit is returned only to satisfy Function1; the click value, always null, is
                // ignored.
                listener.invoke();
                return Unit.INSTANCE;
            }

            ClickLambda() {
                super(1);
            }
        }

        ClickLambda action = new ClickLambda();
        // The returned Subscription is not stored, so the listener stays attached until another
        // click listener is set on the view.
        throttledClicks.subscribe(new RxFunctionAction(action, 0));
    }

    /**
     * Same as setThrottledClickWithInterval.
     */
    public static final void setThrottledClickListener(View view, long interval, Function0<Unit> listener) {
        setThrottledClickWithInterval(view, interval, listener);
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Limits the text to maxLength characters; the filters already set stay.
     */
    public static final void setMaxLength(EditText editText, int maxLength) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        // Placed last so existing filters run first; calling this twice adds two length filters,
        // and the smaller limit governs.
        newFilters[filters.length] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(newFilters);
    }

    /**
     * Emits null for every click while subscribed; unsubscribing removes the click listener.
     */
    private static rx.Observable<Void> clicks(final View view) {
        // Each subscriber sets its own click listener, so a later subscription displaces an
        // earlier one's clicks.
        return rx.Observable.unsafeCreate(new rx.Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    }
                });
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        // Clears whatever click listener the view holds at that moment.
                        view.setOnClickListener(null);
                    }
                }));
            }
        });
    }
}
