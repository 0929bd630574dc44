/*
 * Holds one CornerSize for each of the four corners of a shape, fixed at construction.
 */
package app.material;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class CornerSizeSet {
    /**
     * A shared corner size of zero.
     */
    public static final AbsoluteCornerSize ZERO_CORNER = new AbsoluteCornerSize(0.0f);
    public final CornerSize topLeft;
    public final CornerSize topRight;
    public final CornerSize bottomLeft;
    public final CornerSize bottomRight;

    /**
     * The arguments come in the order topLeft, bottomRight, topRight, bottomLeft, not in field
     * order, so callers must pass them in that order.
     */
    public CornerSizeSet(CornerSize topLeft, CornerSize bottomRight, CornerSize topRight, CornerSize bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
