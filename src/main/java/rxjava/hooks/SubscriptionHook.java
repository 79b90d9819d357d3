package rxjava.hooks;

/**
 * Only checks that a subscription hook exists; returns input unchanged.
 */
final class SubscriptionHook implements Z2.d {
    @Override
    public final Object call_2(Object o) {
        rx.i_2.a_2 onSubscribe = (rx.i_2.a_2) o;
        // Fails when no hook is registered.
        HookRegistry.current().subscriptionHook().getClass();
        return onSubscribe;
    }
}
