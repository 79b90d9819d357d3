/*
 * Dagger factory that returns a new ElapsedRealtimeClock on each get; its single provider instance
 * is built lazily by the holder class on first getInstance.
 */
package app.clock;

public final class ElapsedClockProvider implements dagger.internal.Factory {

    private static final class InstanceHolder {
        private static final ElapsedClockProvider INSTANCE = new ElapsedClockProvider();
    }

    public static ElapsedClockProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new ElapsedRealtimeClock();
    }
}
