package rxjava.hooks;

/**
 * Only checks that a default hook exists; returns operator unchanged.
 */
final class OperatorHook implements Z2.d {
    @Override
    public final Object call_2(Object o) {
        rx.e_2.b_2 operator = (rx.e_2.b_2) o;
        // Fails when no hook is registered.
        HookRegistry.current().defaultHook().getClass();
        return operator;
    }
}
