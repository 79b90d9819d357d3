/*
 * Holds one shared Single execution hook with no overrides, reached through getInstance; the
 * constructor is private.
 */
package rxjava.hooks;

final class DefaultPluginHook extends rx.plugins.RxJavaSingleExecutionHook {
    private static final DefaultPluginHook INSTANCE = new DefaultPluginHook();

    private DefaultPluginHook() {
    }

    public static rx.plugins.RxJavaSingleExecutionHook getInstance() {
        return INSTANCE;
    }
}
