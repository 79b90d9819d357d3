/*
 * Returns an Observable Operator unchanged after reading the observable execution hook, for
 * HookDispatcher.onOperator.
 */
package rxjava.hooks;

final class OperatorHook implements rx.functions.Func1 {
    @Override
    public final Object call(Object o) {
        rx.Observable.Operator operator = (rx.Observable.Operator) o;
        // Fails when no hook is registered.
        rx.plugins.RxJavaPlugins.getInstance().getObservableExecutionHook().getClass();
        return operator;
    }
}
