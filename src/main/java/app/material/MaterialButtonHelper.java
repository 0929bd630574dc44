/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable. The ripple's content is
 * an InsetDrawable around a two-layer LayerDrawable: a surface-colour shape at index 0 under a
 * tinted shape at index 1. The ripple's mask is a third shape. Fields such as insets,
 * cornerRadius, strokeColor, backgroundTint and rippleColor take effect only when
 * rebuildBackground or updateMaskColors reads them. rebuildBackground replaces the whole drawable
 * and installs it on the button by reflection. The lookup methods dig back into that fixed layer
 * structure, and they return null until a background has been built.
 */
package app.material;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.google.android.material.button.MaterialButton;

import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.color.MaterialColors;

import k8.MaterialShapeDrawable;
import k8.MaterialShapeDrawableState;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    public int cornerRadius;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public MaterialShapeDrawable maskShape;
    public final MaterialButton materialButton;
    public RippleDrawable rippleDrawable;
    public ShapeAppearanceModel shapeAppearanceModel;
    public int strokeWidth;
    public ColorStateList strokeColor = null;
    public PorterDuff.Mode backgroundTintMode = null;
    public ColorStateList backgroundTint = null;
    public ColorStateList rippleColor = null;
    public boolean usesSurfaceColor = false;
    public boolean paddingUpdated = false;
    public boolean strokeReady = false;
    public boolean checkable = false;
    public boolean shouldDrawStroke = true;
    public int strokeWidthOffset = 0;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.materialButton = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Returns the ripple's second layer, or its third when there are more than two. For the ripple
     * built by rebuildBackground, which has content plus mask, this is the mask shape. With one
     * layer or no ripple it returns null.
     */
    public final Shapeable getShapeDrawable() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) this.rippleDrawable.getDrawable(2);
            }
            return (Shapeable) this.rippleDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * surface=true gives layer 0 of the inner LayerDrawable, the surface shape; false gives layer
     * 1, the tinted background shape. The casts assume the layer structure built by
     * rebuildBackground.
     */
    public final MaterialShapeDrawable getMaterialShapeDrawable(boolean surface) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        int layerIndex = surface ? 0 : 1;
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(layerIndex);
    }

    /**
     * The model is stored first so later rebuilds use it. Then it is pushed into each existing
     * shape layer, so the current drawable reshapes without a rebuild.
     */
    public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (getMaterialShapeDrawable(false) != null) {
            getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaterialShapeDrawable(true) != null) {
            getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Replaces the top and bottom insets and shifts the button's padding by the change, so content
     * keeps its place relative to the inset background. For example, top padding 20 with old
     * insetTop 6 and new top 10 becomes 20 + 10 - 6 = 24.
     */
    public final void adjustPadding(int top, int bottom) {
        MaterialButton materialButton = this.materialButton;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        // The old insets are read before being overwritten, because the padding shift below is
        // computed from them.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // While paddingUpdated is false, the background is rebuilt so the InsetDrawable picks up
        // the new insets. Otherwise only the padding moves.
        if (!this.paddingUpdated) {
            rebuildBackground();
        }
        materialButton.setPaddingRelative(paddingStart, (paddingTop + top) - oldInsetTop, paddingEnd, (paddingBottom + bottom) - oldInsetBottom);
    }

    /**
     * Discards the current background and creates three new shapes from shapeAppearanceModel: the
     * tinted background, the surface underlay and the ripple mask. It then assembles them into the
     * ripple and hands the result to the button.
     */
    public final void rebuildBackground() {
        MaterialButton materialButton = this.materialButton;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        materialShapeDrawable.initializeElevationOverlay(materialButton.getContext());
        // The background tint list is applied as given. The tint mode is set only when one is
        // configured, so a null mode leaves the drawable's default.
        DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }
        float radius = this.cornerRadius;
        ColorStateList colorStateList = this.strokeColor;
        MaterialShapeDrawableState materialShapeDrawableState = materialShapeDrawable.drawableState;
        // cornerRadius is written straight into the state's k field and strokeColor into d.
        // onStateChange runs only when d differs by reference, so that the shape re-resolves
        // colours for the current state.
        materialShapeDrawableState.k = radius;
        materialShapeDrawable.invalidateSelf();
        if (materialShapeDrawableState.d != colorStateList) {
            materialShapeDrawableState.d = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearanceModel);
        // The surface shape's own tint is 0, a fully transparent colour. Its d colour is
        // colorSurface when usesSurfaceColor is set and transparent 0 otherwise.
        materialShapeDrawable2.setTint(0);
        float surfaceRadius = this.cornerRadius;
        int surfaceColor = this.usesSurfaceColor ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : 0;
        MaterialShapeDrawableState materialShapeDrawableState2 = materialShapeDrawable2.drawableState;
        materialShapeDrawableState2.k = surfaceRadius;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(surfaceColor);
        if (materialShapeDrawableState2.d != colorStateListValueOf) {
            materialShapeDrawableState2.d = colorStateListValueOf;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        MaterialShapeDrawable materialShapeDrawable3 = new MaterialShapeDrawable(this.shapeAppearanceModel);
        this.maskShape = materialShapeDrawable3;
        // The mask is tinted -1, which as an ARGB int is opaque white (0xFFFFFFFF).
        DrawableCompat.setTint(materialShapeDrawable3, -1);
        // Index 0 is drawn first, so the surface shape sits beneath the tinted background; the
        // getMaterialShapeDrawable indices depend on this order.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable});
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        // The ripple colour is passed through RippleUtils.sanitizeRippleDrawableColor before use.
        this.rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), insetDrawable, this.maskShape);
        invoke(materialButton, "setInternalBackground", this.rippleDrawable);
        // After installation, the background layer gets k(strokeWidth) and the button's current
        // drawable state, so it matches pressed or checked state right away.
        MaterialShapeDrawable materialShapeDrawable4 = getMaterialShapeDrawable(false);
        if (materialShapeDrawable4 != null) {
            materialShapeDrawable4.k(this.strokeWidth);
            materialShapeDrawable4.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Re-applies cornerRadius, strokeColor and the surface colour to the existing layers without
     * rebuilding the drawable. It does nothing when no background exists, and the surface layer is
     * updated only when the background layer is present.
     */
    public final void updateMaskColors() {
        MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable(false);
        MaterialShapeDrawable materialShapeDrawable2 = getMaterialShapeDrawable(true);
        if (materialShapeDrawable != null) {
            float radius = this.cornerRadius;
            ColorStateList colorStateList = this.strokeColor;
            MaterialShapeDrawableState materialShapeDrawableState = materialShapeDrawable.drawableState;
            materialShapeDrawableState.k = radius;
            materialShapeDrawable.invalidateSelf();
            if (materialShapeDrawableState.d != colorStateList) {
                materialShapeDrawableState.d = colorStateList;
                materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
            }
            if (materialShapeDrawable2 != null) {
                float surfaceRadius = this.cornerRadius;
                int surfaceColor = this.usesSurfaceColor ? MaterialColors.getColor(this.materialButton, R.attr.colorSurface) : 0;
                MaterialShapeDrawableState materialShapeDrawableState2 = materialShapeDrawable2.drawableState;
                materialShapeDrawableState2.k = surfaceRadius;
                materialShapeDrawable2.invalidateSelf();
                ColorStateList colorStateListValueOf = ColorStateList.valueOf(surfaceColor);
                if (materialShapeDrawableState2.d != colorStateListValueOf) {
                    materialShapeDrawableState2.d = colorStateListValueOf;
                    materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
                }
            }
        }
    }

    // MaterialButton.setInternalBackground is package-private in Material.
    private static void invoke(MaterialButton button, String name, Drawable drawable) {
        // getDeclaredMethod looks only on MaterialButton itself for a method taking one Drawable.
        // Any lookup or call failure is rethrown as an unchecked IllegalStateException.
        try {
            java.lang.reflect.Method method = MaterialButton.class.getDeclaredMethod(name, Drawable.class);
            method.setAccessible(true);
            method.invoke(button, drawable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
