/*
 * Wraps a TextView's text in an RxJava Observable, where each subscription attaches its own
 * TextWatcher that forwards the text from onTextChanged until that subscriber unsubscribes.
 */
package app.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Text changes of a TextView as an Observable.
 */
public final class TextChangeObservables {

    private TextChangeObservables() {
    }

    /**
     * Emits the current text on subscribe, then the text after every change, so combined checks
     * have a value from the start. Unsubscribing removes the watcher.
     */
    public static Observable<CharSequence> textChanges(final TextView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return Observable.unsafeCreate(new Observable.OnSubscribe<CharSequence>() {
            @Override
            public void call(final Subscriber<? super CharSequence> subscriber) {
                // A new watcher is built per subscriber, so two subscriptions to one view add two
                // separate listeners.
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Skips text changes that arrive after unsubscribing but before the
                        // watcher has been removed.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(s);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                view.addTextChangedListener(watcher);
                // Added before the first onNext, so a subscriber that unsubscribes inside that
                // first emission still gets the watcher removed.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        view.removeTextChangedListener(watcher);
                    }
                }));
                subscriber.onNext(view.getText());
            }
        });
    }
}
