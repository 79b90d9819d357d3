package rxjava.hooks;

/**
 * Only checks that a default hook exists; returns subscription unchanged.
 */
final class ObservableHook implements Z2.d {
    @Override
    public final Object call_2(Object o) {
        rx.l_2 subscription = (rx.l_2) o;
        // Fails when no hook is registered.
        HookRegistry.current().defaultHook().getClass();
        return subscription;
    }
}
