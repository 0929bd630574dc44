package app.timing;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a TimeStamp back from a Parcel. */
public final class TimeStampCreator implements Parcelable.Creator<TimeStamp> {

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
