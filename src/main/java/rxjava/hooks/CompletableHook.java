package rxjava.hooks;

/**
 * Only checks that a completable hook exists; returns input unchanged.
 */
final class CompletableHook implements Z2.d {
    @Override
    public final Object call_2(Object o) {
        rx.c_2.a_2 onSubscribe = (rx.c_2.a_2) o;
        // Fails when no hook is registered.
        HookRegistry.current().completableHook().getClass();
        return onSubscribe;
    }
}
