package rxjava.hooks;

/**
 * Only checks that a default hook exists; returns throwable unchanged.
 */
final class ThrowableHook implements Z2.d {
    @Override
    public final Object call_2(Object o) {
        Throwable throwable = (Throwable) o;
        // Fails when no hook is registered.
        HookRegistry.current().defaultHook().getClass();
        return throwable;
    }
}
