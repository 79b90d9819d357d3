/*
 * Returns the same eagerly created InstanceHolder from every getInstance call.
 */
package rxjava.hooks;

public final class InstanceHolder {
    private static final InstanceHolder INSTANCE = new InstanceHolder();

    public static InstanceHolder getInstance() {
        return INSTANCE;
    }
}
