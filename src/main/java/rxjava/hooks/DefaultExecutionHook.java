/*
 * Holds one shared observable execution hook with no overrides, reached through getInstance; the
 * private constructor blocks other instances.
 */
package rxjava.hooks;

final class DefaultExecutionHook extends rx.plugins.RxJavaObservableExecutionHook {
    private static final DefaultExecutionHook INSTANCE = new DefaultExecutionHook();

    private DefaultExecutionHook() {
    }

    public static rx.plugins.RxJavaObservableExecutionHook getInstance() {
        return INSTANCE;
    }
}
