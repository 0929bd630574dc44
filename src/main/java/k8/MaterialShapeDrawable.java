package k8;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Material's MaterialShapeDrawable under the name app/material/MaterialButtonHelper.java uses. Its
 * state is private in Material, so drawableState holds the stroke fields the helper writes; they
 * reach the real drawable when the helper calls invalidateSelf() or onStateChange(), as the real
 * state's would.
 */
public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public final k8.MaterialShapeDrawableState drawableState = new k8.MaterialShapeDrawableState();

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    /** setStrokeWidth. */
    public void k(float strokeWidth) {
        drawableState.k = strokeWidth;
        setStrokeWidth(strokeWidth);
    }

    @Override
    public void invalidateSelf() {
        if (!applyStroke()) {
            super.invalidateSelf();
        }
    }

    @Override
    public boolean onStateChange(int[] state) {
        applyStroke();
        return super.onStateChange(state);
    }

    // Each setter calls back into invalidateSelf() / onStateChange(); once both match, nothing is set.
    private boolean applyStroke() {
        if (drawableState == null) {
            return false;
        }
        if (getStrokeColor() != drawableState.d) {
            setStrokeColor(drawableState.d);
            return true;
        }
        if (getStrokeWidth() != drawableState.k) {
            setStrokeWidth(drawableState.k);
            return true;
        }
        return false;
    }
}
