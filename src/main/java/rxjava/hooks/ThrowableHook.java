/*
 * Returns a Throwable unchanged after reading the observable execution hook, for
 * HookDispatcher.onThrowable.
 */
package rxjava.hooks;

final class ThrowableHook implements rx.functions.Func1 {
    @Override
    public final Object call(Object o) {
        Throwable throwable = (Throwable) o;
        // Fails when no hook is registered.
        rx.plugins.RxJavaPlugins.getInstance().getObservableExecutionHook().getClass();
        return throwable;
    }
}
