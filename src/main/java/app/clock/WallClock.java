/*
 * Clock returning wall time in epoch milliseconds; it jumps when system time is changed.
 */
package app.clock;

public final class WallClock implements Clock {
    @Override // app.clock.Clock
    public final long getTime() {
        return System.currentTimeMillis();
    }
}
