package d;

import android.os.Parcel;
import android.os.Parcelable;

import app.timing.TimeStamp;

/** An R8-merged Parcelable.Creator of the Firebase Perf copies; kind 22 reads a TimeStamp. */
public final class a_2 implements Parcelable.Creator<TimeStamp> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public TimeStamp createFromParcel(Parcel source) {
        // Wall clock, then elapsed: the order TimeStamp.writeToParcel writes them.
        long wallClockMicros = source.readLong();
        return new TimeStamp(wallClockMicros, source.readLong());
    }

    @Override
    public TimeStamp[] newArray(int size) {
        return new TimeStamp[size];
    }
}
