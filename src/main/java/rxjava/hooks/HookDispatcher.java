/*
 * Routes RxJava plugin callbacks through static handler fields. Each field starts with a hook that
 * reads the matching RxJavaPlugins hook and returns its input unchanged. Every dispatch method
 * reads its field once into a local, so a change from another thread between the null test and the
 * call cannot lead to a null call. A null field means the input is returned as is.
 */
package rxjava.hooks;

public final class HookDispatcher {
    /**
     * Volatile makes a handler set on one thread visible to the next dispatch on another; each
     * dispatch method casts its field to the preset class, so a replacement must be of that class
     * or dispatch throws ClassCastException.
     */
    static volatile rx.functions.Action1<Throwable> onErrorHandler = new ErrorHook();
    static volatile rx.functions.Func2<rx.Observable, rx.Observable.OnSubscribe, rx.Observable.OnSubscribe> observableStartHandler = new LiftHook();
    static volatile rx.functions.Func1<rx.Subscription, rx.Subscription> observableReturnHandler = new ObservableHook();
    static volatile rx.functions.Func1<rx.functions.Action0, rx.functions.Action0> actionHandler = new SchedulerHook();
    static volatile rx.functions.Func1<Throwable, Throwable> throwableHandler = new ThrowableHook();
    static volatile rx.functions.Func1<rx.Observable.Operator, rx.Observable.Operator> operatorHandler = new OperatorHook();
    static volatile rx.functions.Func1<rx.Observable.OnSubscribe, rx.Observable.OnSubscribe> observableCreateHandler = new ObservableSubscribeHook();
    static volatile rx.functions.Func1<rx.Single.OnSubscribe, rx.Single.OnSubscribe> singleCreateHandler = new SubscriptionHook();
    static volatile rx.functions.Func1<rx.Completable.OnSubscribe, rx.Completable.OnSubscribe> completableCreateHandler = new CompletableHook();

    public static void onError(Throwable error) {
        rx.functions.Action1<Throwable> handler = onErrorHandler;
        if (handler != null) {
            try {
                ((ErrorHook) handler).call(error);
                return;
            } catch (Throwable pluginException) {
                // A failing handler is reported first: its message to stderr, its stack trace,
                // then its own exception to the thread's uncaught handler.
                System.err.println("The onError handler threw an Exception. It shouldn't. => " + pluginException.getMessage());
                pluginException.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, pluginException);
            }
        }
        // Also reached after a failing handler, so the original error is reported as well.
        Thread thread = Thread.currentThread();
        // With no handler set, this is the only report of the error.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    public static rx.Completable.OnSubscribe onCompletableCreate(rx.Completable.OnSubscribe onSubscribe) {
        rx.functions.Func1<rx.Completable.OnSubscribe, rx.Completable.OnSubscribe> handler = completableCreateHandler;
        // With the preset hook this returns its argument itself, as do the other dispatch methods
        // below; a null field skips the hook.
        return handler != null ? (rx.Completable.OnSubscribe) ((CompletableHook) handler).call(onSubscribe) : onSubscribe;
    }

    public static <T> rx.Observable.OnSubscribe<T> onObservableCreate(rx.Observable.OnSubscribe<T> onSubscribe) {
        rx.functions.Func1<rx.Observable.OnSubscribe, rx.Observable.OnSubscribe> handler = observableCreateHandler;
        return handler != null ? (rx.Observable.OnSubscribe) ((ObservableSubscribeHook) handler).call(onSubscribe) : onSubscribe;
    }

    public static rx.Single.OnSubscribe onSingleCreate(rx.Single.OnSubscribe onSubscribe) {
        rx.functions.Func1<rx.Single.OnSubscribe, rx.Single.OnSubscribe> handler = singleCreateHandler;
        return handler != null ? (rx.Single.OnSubscribe) ((SubscriptionHook) handler).call(onSubscribe) : onSubscribe;
    }

    public static Throwable onThrowable(Throwable error) {
        rx.functions.Func1<Throwable, Throwable> handler = throwableHandler;
        return handler != null ? (Throwable) ((ThrowableHook) handler).call(error) : error;
    }

    public static <T, R> rx.Observable.Operator<R, T> onOperator(rx.Observable.Operator<R, T> operator) {
        rx.functions.Func1<rx.Observable.Operator, rx.Observable.Operator> handler = operatorHandler;
        return handler != null ? (rx.Observable.Operator) ((OperatorHook) handler).call(operator) : operator;
    }

    public static rx.Subscription onObservableReturn(rx.Subscription subscription) {
        rx.functions.Func1<rx.Subscription, rx.Subscription> handler = observableReturnHandler;
        return handler != null ? (rx.Subscription) ((ObservableHook) handler).call(subscription) : subscription;
    }

    public static <T> rx.Observable.OnSubscribe<T> onObservableStart(rx.Observable<T> observable, rx.Observable.OnSubscribe<T> onSubscribe) {
        rx.functions.Func2<rx.Observable, rx.Observable.OnSubscribe, rx.Observable.OnSubscribe> handler = observableStartHandler;
        if (handler != null) {
            // The Observable is passed along, but the preset LiftHook returns only the
            // OnSubscribe.
            return (rx.Observable.OnSubscribe) ((LiftHook) handler).call(observable, onSubscribe);
        }
        return onSubscribe;
    }

    public static rx.functions.Action0 onAction(rx.functions.Action0 action) {
        rx.functions.Func1<rx.functions.Action0, rx.functions.Action0> handler = actionHandler;
        return handler != null ? (rx.functions.Action0) ((SchedulerHook) handler).call(action) : action;
    }
}
