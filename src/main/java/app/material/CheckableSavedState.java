package app.material;

import android.os.Parcel;
import android.os.Parcelable;

import q1.AbsSavedState;

import k.z2_2;

/**
 * Saved state that adds one checked flag on top of the parent's saved state.
 */
public final class CheckableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new z2_2(8);

    public boolean checked;

    public CheckableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            CheckableSavedState.class.getClassLoader();
        }
        // The read order must mirror writeToParcel. The parent state is read first by super, then
        // the flag as an int where 1 means checked.
        this.checked = source.readInt() == 1;
    }

    @Override // q1.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // The parent state must be written before the flag, because the parcel constructor reads
        // it first.
        out.writeParcelable(this.mSuperState, flags);
        out.writeInt(this.checked ? 1 : 0);
    }

    public CheckableSavedState(Parcelable superState) {
        super(superState);
    }
}
