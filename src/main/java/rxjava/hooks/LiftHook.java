/*
 * Handles an Observable's start by reading the observable execution hook and returning the given
 * OnSubscribe unchanged; the Observable is not consulted.
 */
package rxjava.hooks;

final class LiftHook implements rx.functions.Func2 {
    @Override
    public final Object call(Object o, Object o1) {
        rx.Observable observable = (rx.Observable) o;
        rx.Observable.OnSubscribe onSubscribe = (rx.Observable.OnSubscribe) o1;
        // Fails when no hook is registered.
        rx.plugins.RxJavaPlugins.getInstance().getObservableExecutionHook().getClass();
        return onSubscribe;
    }
}
