package rxjava.hooks;

/**
 * Only checks that a default hook exists; returns onSubscribe unchanged.
 */
final class LiftHook implements Z2.e_2 {
    @Override
    public final Object b(Object o, Object o1) {
        rx.e_2 observable = (rx.e_2) o;
        rx.e_2.a_2 onSubscribe = (rx.e_2.a_2) o1;
        // Fails when no hook is registered.
        HookRegistry.current().defaultHook().getClass();
        return onSubscribe;
    }
}
