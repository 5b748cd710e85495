/*
 * Reports elapsed time in milliseconds using the boot clock, which keeps counting through deep
 * sleep.
 */
package app.core;

import android.os.SystemClock;

public abstract class ElapsedTimer {
    public static final double NANOS_TO_MILLIS = 1.0d / Math.pow(10.0d, 6.0d);

    public static long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    /**
     * Pass an earlier nowNanos() reading; 2,500,000 ns later this returns 2.5.
     */
    public static double elapsedMillisSince(long nowNanos) {
        return (nowNanos() - nowNanos) * NANOS_TO_MILLIS;
    }
}
