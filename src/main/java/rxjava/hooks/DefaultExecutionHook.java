package rxjava.hooks;

/**
 * One eagerly created shared instance; the private constructor prevents any more.
 */
final class DefaultExecutionHook extends ExecutionHook {
    private static final DefaultExecutionHook INSTANCE = new DefaultExecutionHook();

    private DefaultExecutionHook() {
    }

    public static ExecutionHook getInstance() {
        return INSTANCE;
    }
}
