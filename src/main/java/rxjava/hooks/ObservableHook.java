/*
 * Returns a Subscription unchanged after reading the observable execution hook, for
 * HookDispatcher.onObservableReturn.
 */
package rxjava.hooks;

final class ObservableHook implements rx.functions.Func1 {
    @Override
    public final Object call(Object o) {
        rx.Subscription subscription = (rx.Subscription) o;
        // Fails when no hook is registered.
        rx.plugins.RxJavaPlugins.getInstance().getObservableExecutionHook().getClass();
        return subscription;
    }
}
