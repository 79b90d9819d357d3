package rxjava.hooks;

/**
 * Only checks that an error hook exists; throwing reaches onError's catch.
 */
final class ErrorHook implements Z2.b_2 {
    @Override
    public final void call(Object o) {
        Throwable throwable = (Throwable) o;
        // Fails when no hook is registered.
        HookRegistry.current().errorHook().getClass();
    }
}
