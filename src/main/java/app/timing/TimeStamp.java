/*
 * Records a moment as two microsecond readings, wall-clock time and elapsed realtime, and measures
 * durations from the elapsed reading. Elapsed realtime is monotonic and counts deep sleep, so
 * durations survive wall-clock changes. Instances are mutable through markNow and travel as
 * Parcelables.
 */
package app.timing;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;


public final class TimeStamp implements Parcelable {
    public static final Parcelable.Creator<TimeStamp> CREATOR = new TimeStampCreator();
    public long wallClockMicros;
    public long elapsedMicros;

    public TimeStamp() {
        // Milliseconds are multiplied by 1000 and nanoseconds are divided by 1000, truncating
        // sub-microsecond parts.
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    public TimeStamp(long wallClockMicros, long elapsedMicros) {
        this.wallClockMicros = wallClockMicros;
        this.elapsedMicros = elapsedMicros;
    }

    /**
     * Returns the later stamp's elapsed reading minus this one's; the result is negative if
     * timestamp2 was taken earlier. For example, 1,250,000 minus 1,000,000 gives 250,000 µs.
     */
    public final long ticksWithin(TimeStamp timestamp2){
        return timestamp2.elapsedMicros- this.elapsedMicros;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void markNow() {
        this.wallClockMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // The wall-clock value is written first and the elapsed value second; a reader of the
        // parcel has to take them in that order.
        destination.writeLong(this.wallClockMicros);
        destination.writeLong(this.elapsedMicros);
    }

    /**
     * Takes a fresh reading and subtracts this stamp's elapsed value, giving the microseconds
     * passed since this stamp was made or last marked.
     */
    public final long getElapsedMicros(){
        return new TimeStamp().elapsedMicros - this.elapsedMicros;
    }
    public final long getWallClockMicros() {
        return this.wallClockMicros;
    }

}
