/*
 * Dagger factory whose get builds a fresh WallClock per call; the one provider instance is created
 * lazily through InstanceHolder.
 */
package app.clock;

public final class WallClockProvider implements dagger.internal.Factory {

    private static final class InstanceHolder {
        private static final WallClockProvider INSTANCE = new WallClockProvider();
    }

    public static WallClockProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new WallClock();
    }
}
