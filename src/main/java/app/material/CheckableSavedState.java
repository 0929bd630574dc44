/*
 * Keeps a view's checked flag across state save and restore by riding on AbsSavedState, which
 * carries the parent's saved state. The flag is stored as an int, 1 for checked and 0 otherwise.
 * The parcel constructor and writeToParcel must stay in the same field order: the parent state
 * first, then the flag.
 */
package app.material;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;


public final class CheckableSavedState extends AbsSavedState {
    /**
     * Both createFromParcel overloads go through the parcel constructor; the overload without a
     * loader passes null.
     */
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<CheckableSavedState>() {
        @Override
        public CheckableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new CheckableSavedState(in, loader);
        }

        @Override
        public CheckableSavedState createFromParcel(Parcel in) {
            return new CheckableSavedState(in, null);
        }

        @Override
        public CheckableSavedState[] newArray(int size) {
            return new CheckableSavedState[size];
        }
    };

    public boolean checked;

    public CheckableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            CheckableSavedState.class.getClassLoader();
        }
        // Any stored value other than 1 reads back as unchecked, so this runs after super has
        // consumed the parent state.
        this.checked = source.readInt() == 1;
    }

    @Override // q1.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getSuperState(), flags);
        out.writeInt(this.checked ? 1 : 0);
    }

    /**
     * Used when saving: checked starts false and the caller sets it before the state is parceled.
     */
    public CheckableSavedState(Parcelable superState) {
        super(superState);
    }
}
