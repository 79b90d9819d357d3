/*
 * Returns an Observable OnSubscribe unchanged after reading the observable execution hook, for
 * HookDispatcher.onObservableCreate.
 */
package rxjava.hooks;

final class ObservableSubscribeHook implements rx.functions.Func1 {
    @Override
    public final Object call(Object o) {
        rx.Observable.OnSubscribe onSubscribe = (rx.Observable.OnSubscribe) o;
        // Fails when no hook is registered.
        rx.plugins.RxJavaPlugins.getInstance().getObservableExecutionHook().getClass();
        return onSubscribe;
    }
}
