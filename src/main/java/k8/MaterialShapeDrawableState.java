package k8;

import android.content.res.ColorStateList;

/**
 * The stroke fields of Material's MaterialShapeDrawableState (package-private there) as the copy in
 * app/material/MaterialButtonHelper.java writes them: k is the stroke width, d the stroke colour.
 * The owning k8.MaterialShapeDrawable applies them to the real drawable.
 */
public final class MaterialShapeDrawableState {
    public float k;
    public ColorStateList d;
}
