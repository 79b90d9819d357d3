/*
 * Returns a Completable OnSubscribe unchanged after reading the Completable execution hook, for
 * HookDispatcher.onCompletableCreate.
 */
package rxjava.hooks;

final class CompletableHook implements rx.functions.Func1 {
    @Override
    public final Object call(Object o) {
        rx.Completable.OnSubscribe onSubscribe = (rx.Completable.OnSubscribe) o;
        // Fails when no hook is registered.
        rx.plugins.RxJavaPlugins.getInstance().getCompletableExecutionHook().getClass();
        return onSubscribe;
    }
}
