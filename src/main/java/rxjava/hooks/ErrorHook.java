package rxjava.hooks;

/**
 * Only checks that an error hook exists; throwing reaches onError's catch.
 */
final class ErrorHook implements rx.functions.Action1 {
    @Override
    public final void call(Object o) {
        Throwable throwable = (Throwable) o;
        // Fails when no hook is registered.
        rx.plugins.RxJavaPlugins.getInstance().getErrorHandler().getClass();
    }
}
