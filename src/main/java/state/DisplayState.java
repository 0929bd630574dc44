/*
 * Holds display settings such as colors, offsets, sizes, text, locale and visibility as public
 * mutable fields, and flattens them into a Parcel in a fixed order. Boxed Integer and Boolean
 * fields can be null, and writeSerializable carries that null through the parcel. CREATOR is a
 * ParcelableCreator, which has to read the values back in the order writeToParcel writes them. The
 * no-argument constructor gives alphaValue, the size fields and visible non-default values; the
 * int constructor leaves all of them at Java defaults.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import parcel.ParcelableCreator;

public final class DisplayState implements Parcelable {

    /**
     * Whatever this creator reads must mirror writeToParcel exactly, so adding, removing or
     * reordering a write needs the same change on the reading side.
     */
    public static final Parcelable.Creator<DisplayState> CREATOR = new ParcelableCreator(10);
    public Integer alpha;
    public Integer backgroundColor;
    public Integer badgeColor;
    public Integer badgeGravity;
    public int badgeType;
    public Integer borderColor;
    public Integer iconColor;
    public int horizontalPadding;
    public Integer horizontalOffset;
    public Integer textColor;
    public Integer strokeColor;
    public Integer shadowColor;
    public Integer verticalOffset;
    public int verticalPadding;
    public Boolean autoHide;
    public int alphaValue;
    public Integer badgeNumber;
    public CharSequence contentDescription;
    public int heightValue;
    public int maxCharacterCount;
    public String text;
    public Locale locale;
    public CharSequence subtitle;
    public int widthValue;
    public Boolean visible;
    public Integer labelColor;
    public Integer labelAlpha;
    public Integer labelWidth;
    public Integer textWidth;
    public Integer labelOffset;

    /**
     * Only these five fields start from non-Java-default values; every boxed field starts as null.
     */
    public DisplayState() {
        this.alphaValue = 255;
        this.widthValue = -2;
        this.heightValue = -2;
        this.maxCharacterCount = -2;
        this.visible = Boolean.TRUE;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The sequence of writes is the parcel format; an item read out of order takes the value
        // of its neighbor.
        parcel.writeInt(badgeType);
        parcel.writeSerializable(backgroundColor);
        parcel.writeSerializable(textColor);
        parcel.writeSerializable(borderColor);
        parcel.writeSerializable(iconColor);
        parcel.writeSerializable(strokeColor);
        parcel.writeSerializable(shadowColor);
        parcel.writeSerializable(badgeColor);
        parcel.writeInt(alphaValue);
        parcel.writeString(text);
        parcel.writeInt(widthValue);
        parcel.writeInt(heightValue);
        parcel.writeInt(maxCharacterCount);
        CharSequence charSequence = contentDescription;
        // CharSequences are written as plain Strings through toString, so any spans are lost, and
        // null stays null.
        parcel.writeString(charSequence != null ? charSequence.toString() : null);
        CharSequence charSequence2 = subtitle;
        parcel.writeString(charSequence2 != null ? charSequence2.toString() : null);
        parcel.writeInt(horizontalPadding);
        parcel.writeSerializable(badgeGravity);
        parcel.writeSerializable(horizontalOffset);
        parcel.writeSerializable(verticalOffset);
        parcel.writeSerializable(alpha);
        parcel.writeSerializable(badgeNumber);
        parcel.writeSerializable(labelColor);
        parcel.writeSerializable(labelAlpha);
        parcel.writeSerializable(labelWidth);
        parcel.writeSerializable(textWidth);
        parcel.writeSerializable(labelOffset);
        parcel.writeSerializable(visible);
        // Locale is Serializable, so it can go through writeSerializable like the boxed values.
        parcel.writeSerializable(locale);
        parcel.writeSerializable(autoHide);
    }

    // Leaves every field at its Java default instead of the values set by the no-arg constructor.
    public DisplayState(int i) {
    }
}
