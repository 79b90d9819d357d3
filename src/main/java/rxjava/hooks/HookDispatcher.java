package rxjava.hooks;

/**
 * Static entry points that pass values through replaceable handlers. A null handler returns the
 * input as it is. Volatile fields make a replaced handler visible to all threads.
 */
public final class HookDispatcher {
    /**
     * Each on* method casts its field to the exact class assigned here, so another implementation
     * fails with ClassCastException.
     */
    static volatile Z2.b_2<Throwable> onErrorHandler = new ErrorHook();
    static volatile Z2.e_2<rx.e_2, rx.e_2.a_2, rx.e_2.a_2> observableSubscribeHandler = new LiftHook();
    static volatile Z2.d<rx.l_2, rx.l_2> schedulerHandler = new ObservableHook();
    static volatile Z2.d<Z2.a_2, Z2.a_2> actionHandler = new SchedulerHook();
    static volatile Z2.d<Throwable, Throwable> throwableHandler = new ThrowableHook();
    static volatile Z2.d<rx.e_2.b_2, rx.e_2.b_2> operatorHandler = new OperatorHook();
    static volatile Z2.d<rx.e_2.a_2, rx.e_2.a_2> singleHandler = new ObservableSubscribeHook();
    static volatile Z2.d<rx.i_2.a_2, rx.i_2.a_2> completableHandler = new SubscriptionHook();
    static volatile Z2.d<rx.c_2.a_2, rx.c_2.a_2> observableHandler = new CompletableHook();

    /**
     * If the handler returns normally, the error goes nowhere else. If it throws, the thread's
     * uncaught handler receives both the handler's exception and the original error.
     */
    public static void onError(Throwable error) {
        // Read once into a local, so a concurrent change cannot swap the handler between the check
        // and the call.
        Z2.b_2<Throwable> handler = onErrorHandler;
        if (handler != null) {
            try {
                ((ErrorHook) handler).call(error);
                return;
            } catch (Throwable pluginException) {
                System.err.println("The onError handler threw an Exception. It shouldn't. => " + pluginException.getMessage());
                pluginException.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, pluginException);
            }
        }
        // Also reached after a failing handler, so the original error is reported as well.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    public static rx.c_2.a_2 onObservableCreate(rx.c_2.a_2 onSubscribe) {
        Z2.d<rx.c_2.a_2, rx.c_2.a_2> handler = observableHandler;
        return handler != null ? (rx.c_2.a_2) ((CompletableHook) handler).call_2(onSubscribe) : onSubscribe;
    }

    public static <T> rx.e_2.a_2<T> onSingleCreate(rx.e_2.a_2<T> onSubscribe) {
        Z2.d<rx.e_2.a_2, rx.e_2.a_2> handler = singleHandler;
        return handler != null ? (rx.e_2.a_2) ((ObservableSubscribeHook) handler).call_2(onSubscribe) : onSubscribe;
    }

    public static rx.i_2.a_2 onCompletableCreate(a3.m_2 onSubscribe) {
        Z2.d<rx.i_2.a_2, rx.i_2.a_2> handler = completableHandler;
        return handler != null ? (rx.i_2.a_2) ((SubscriptionHook) handler).call_2(onSubscribe) : onSubscribe;
    }

    public static Throwable onThrowable(Throwable error) {
        Z2.d<Throwable, Throwable> handler = throwableHandler;
        return handler != null ? (Throwable) ((ThrowableHook) handler).call_2(error) : error;
    }

    public static <T, R> rx.e_2.b_2<R, T> onOperator(rx.e_2.b_2<R, T> operator) {
        Z2.d<rx.e_2.b_2, rx.e_2.b_2> handler = operatorHandler;
        return handler != null ? (rx.e_2.b_2) ((OperatorHook) handler).call_2(operator) : operator;
    }

    public static rx.l_2 onScheduler(rx.l_2 subscription) {
        Z2.d<rx.l_2, rx.l_2> handler = schedulerHandler;
        return handler != null ? (rx.l_2) ((ObservableHook) handler).call_2(subscription) : subscription;
    }

    public static <T> rx.e_2.a_2<T> onObservableSubscribe(rx.e_2<T> observable, rx.e_2.a_2<T> onSubscribe) {
        Z2.e_2<rx.e_2, rx.e_2.a_2, rx.e_2.a_2> handler = observableSubscribeHandler;
        if (handler != null) {
            return (rx.e_2.a_2) ((LiftHook) handler).b(observable, onSubscribe);
        }
        return onSubscribe;
    }

    public static Z2.a_2 onAction(Z2.a_2 action) {
        Z2.d<Z2.a_2, Z2.a_2> handler = actionHandler;
        return handler != null ? (Z2.a_2) ((SchedulerHook) handler).call_2(action) : action;
    }
}
