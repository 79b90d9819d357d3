/*
 * Returns a scheduled Action0 unchanged after reading the schedulers hook, for
 * HookDispatcher.onAction.
 */
package rxjava.hooks;

final class SchedulerHook implements rx.functions.Func1 {
    @Override
    public final Object call(Object o) {
        rx.functions.Action0 action = (rx.functions.Action0) o;
        // Fails when no hook is registered.
        rx.plugins.RxJavaPlugins.getInstance().getSchedulersHook().getClass();
        return action;
    }
}
