/*
 * Rebuilds a DisplayState from a Parcel one field at a time, and makes the typed arrays the
 * Parcelable framework asks a creator for.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import state.DisplayState;

/** The Parcelable.Creator of the Material copies; kind 10 reads a DisplayState. */
public final class ParcelableCreator implements Parcelable.Creator<DisplayState> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    /** Reads the fields in the order DisplayState.writeToParcel writes them. */
    @Override
    public DisplayState createFromParcel(Parcel in) {
        // Starts from a default-constructed state, then overwrites each field in turn.
        DisplayState state = new DisplayState();
        // A Parcel is a sequential stream with no field names, so adding, removing or reordering a
        // single read shifts every later field.
        state.badgeType = in.readInt();
        // Boxed values go through readSerializable so that a null written comes back as null,
        // which readInt could not carry; a different type at this slot fails with
        // ClassCastException.
        state.backgroundColor = (Integer) in.readSerializable();
        state.textColor = (Integer) in.readSerializable();
        state.borderColor = (Integer) in.readSerializable();
        state.iconColor = (Integer) in.readSerializable();
        state.strokeColor = (Integer) in.readSerializable();
        state.shadowColor = (Integer) in.readSerializable();
        state.badgeColor = (Integer) in.readSerializable();
        // Primitive fields use readInt and can never be null.
        state.alphaValue = in.readInt();
        // readString gives back null when null was written.
        state.text = in.readString();
        state.widthValue = in.readInt();
        state.heightValue = in.readInt();
        state.maxCharacterCount = in.readInt();
        state.contentDescription = in.readString();
        state.subtitle = in.readString();
        state.horizontalPadding = in.readInt();
        state.badgeGravity = (Integer) in.readSerializable();
        state.horizontalOffset = (Integer) in.readSerializable();
        state.verticalOffset = (Integer) in.readSerializable();
        state.alpha = (Integer) in.readSerializable();
        state.badgeNumber = (Integer) in.readSerializable();
        state.labelColor = (Integer) in.readSerializable();
        state.labelAlpha = (Integer) in.readSerializable();
        state.labelWidth = (Integer) in.readSerializable();
        state.textWidth = (Integer) in.readSerializable();
        state.labelOffset = (Integer) in.readSerializable();
        state.visible = (Boolean) in.readSerializable();
        // Locale is Serializable, so it travels the same way as the boxed values.
        state.locale = (Locale) in.readSerializable();
        state.autoHide = (Boolean) in.readSerializable();
        return state;
    }

    @Override
    public DisplayState[] newArray(int size) {
        // An array of the given length with every slot null.
        return new DisplayState[size];
    }
}
