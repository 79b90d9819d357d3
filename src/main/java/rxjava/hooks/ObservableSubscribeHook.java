package rxjava.hooks;

/**
 * Only checks that a default hook exists; returns input unchanged.
 */
final class ObservableSubscribeHook implements Z2.d {
    @Override
    public final Object call_2(Object o) {
        rx.e_2.a_2 onSubscribe = (rx.e_2.a_2) o;
        // Fails when no hook is registered.
        HookRegistry.current().defaultHook().getClass();
        return onSubscribe;
    }
}
