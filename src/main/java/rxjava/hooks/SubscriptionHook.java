package rxjava.hooks;

/**
 * Only checks that a single hook exists; returns input unchanged.
 */
final class SubscriptionHook implements rx.functions.Func1 {
    @Override
    public final Object call(Object o) {
        rx.Single.OnSubscribe onSubscribe = (rx.Single.OnSubscribe) o;
        // Fails when no hook is registered.
        rx.plugins.RxJavaPlugins.getInstance().getSingleExecutionHook().getClass();
        return onSubscribe;
    }
}
