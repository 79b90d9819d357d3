/*
 * Clock giving milliseconds since boot, counting deep sleep, via SystemClock.
 */
package app.clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
    @Override // app.clock.Clock
    public final long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
