package rxjava.hooks;

/**
 * One eagerly created shared instance; the private constructor prevents any more.
 */
final class DefaultPluginHook extends PluginHook {
    private static final DefaultPluginHook INSTANCE = new DefaultPluginHook();

    private DefaultPluginHook() {
    }

    public static PluginHook getInstance() {
        return INSTANCE;
    }
}
