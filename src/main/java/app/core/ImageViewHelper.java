/*
 * Puts a source drawable and a tint on one wrapped ImageView, reading starting values from layout
 * attributes and tinting again whenever the drawable or tint changes. Three tint sources are tried
 * in order, and only the first that applies is used: the view's own system tint (when
 * shouldApplySystemTint allows it), then the tint stored by setImageTintList and setImageTintMode,
 * then internalTint. The tint fields hold tint state between calls, and tmpTint is reused for each
 * system-tint pass.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewHelper {
    /**
     * Holds the tint set through setImageTintList or setImageTintMode; it is created lazily and
     * stays null until one of them is called.
     */
    public TintState imageTint;
    public final ImageView imageView;
    /**
     * Used as the fallback when imageTint is null; above API 21 it also decides whether the system
     * tint is tried.
     */
    public TintState internalTint;
    /**
     * Scratch object reused by applySystemTint so that a tint pass does not allocate each time.
     */
    public TintState tmpTint;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * The src attribute is skipped when the view already has a drawable; tint and tint mode are
     * applied only when they are present in the attributes.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        int resourceId;
        TypedArrayWrapper typedArray = TypedArrayWrapper.obtain(this.imageView.getContext(), attrs, StyleableAttrs.IMAGE_VIEW, defStyleAttr, 0);
        ImageView imageView = this.imageView;
        ViewSupport.saveAttributeData(imageView, imageView.getContext(), StyleableAttrs.IMAGE_VIEW, attrs, typedArray.getTypedArray(), defStyleAttr, 0);
        try {
            Drawable drawable = this.imageView.getDrawable();
            // -1 stands for an absent src. The loaded drawable is set only if the view had none,
            // so a drawable set in code before this call is kept.
            if (drawable == null && (resourceId = typedArray.getResourceId(StyleableAttrs.IMAGE_VIEW_SRC, -1)) != -1 && (drawable = ContextCompat2.getDrawable(this.imageView.getContext(), resourceId)) != null) {
                this.imageView.setImageDrawable(drawable);
            }
            // drawable holds either the existing drawable or the newly loaded one, so both pass
            // through fixDrawable.
            if (drawable != null) {
                DrawableSupport.fixDrawable(drawable);
            }
            int i = StyleableAttrs.IMAGE_VIEW_TINT;
            if (typedArray.hasValue(i)) {
                ImageViewTinting.setTintList(this.imageView, typedArray.getColorStateList(i));
            }
            int i2 = StyleableAttrs.IMAGE_VIEW_TINT_MODE;
            if (typedArray.hasValue(i2)) {
                ImageViewTinting.setTintMode(this.imageView, DrawableSupport.parseTintMode(typedArray.getInt(i2, -1), null));
            }
        } finally {
            // Recycled in finally so the array is released even when a lookup or a tint call
            // throws.
            typedArray.recycle();
        }
    }

    /**
     * resId 0 clears the image instead of loading a resource; the tint is applied again afterwards
     * so the new drawable takes the current tint.
     */
    public void setImageResource(int resId) {
        if (resId != 0) {
            Drawable drawable = ContextCompat2.getDrawable(this.imageView.getContext(), resId);
            if (drawable != null) {
                DrawableSupport.fixDrawable(drawable);
            }
            this.imageView.setImageDrawable(drawable);
        } else {
            this.imageView.setImageDrawable(null);
        }
        applyImageTint();
    }

    /**
     * Does nothing when there is no drawable; otherwise it stops at the first tint source that
     * applies.
     */
    public void applyImageTint() {
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            DrawableSupport.fixDrawable(drawable);
        }
        if (drawable == null) {
            return;
        }
        if (shouldApplySystemTint() && applySystemTint(drawable)) {
            return;
        }
        TintState tintInfo = this.imageTint;
        if (tintInfo != null) {
            DrawableTinter.tint(drawable, tintInfo, this.imageView.getDrawableState());
            return;
        }
        TintState tintInfo2 = this.internalTint;
        if (tintInfo2 != null) {
            DrawableTinter.tint(drawable, tintInfo2, this.imageView.getDrawableState());
        }
    }

    /**
     * The list and its flag are set together, so a null tint still counts as set, and any mode
     * stored earlier is kept.
     */
    public void setImageTintList(ColorStateList tint) {
        if (this.imageTint == null) {
            this.imageTint = new TintState();
        }
        TintState tintInfo = this.imageTint;
        tintInfo.tintList = tint;
        tintInfo.hasTintList = true;
        applyImageTint();
    }

    /**
     * Returns null both when no tint was ever set and when null was set on purpose.
     */
    public ColorStateList getImageTintList() {
        TintState tintInfo = this.imageTint;
        if (tintInfo != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    public void setImageTintMode(PorterDuff.Mode tintMode) {
        if (this.imageTint == null) {
            this.imageTint = new TintState();
        }
        TintState tintInfo = this.imageTint;
        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = true;
        applyImageTint();
    }

    public PorterDuff.Mode getImageTintMode() {
        TintState tintInfo = this.imageTint;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    /**
     * Also true when the view has no background at all.
     */
    public boolean hasNoRippleBackground() {
        return !(this.imageView.getBackground() instanceof RippleDrawable);
    }

    /**
     * tmpTint is cleared first so a list or mode from an earlier call does not carry over. Returns
     * false, leaving the drawable as it was, when the view reports neither a list nor a mode.
     */
    public final boolean applySystemTint(Drawable drawable) {
        if (this.tmpTint == null) {
            this.tmpTint = new TintState();
        }
        TintState tintInfo = this.tmpTint;
        tintInfo.clear();
        ColorStateList imageTintList = ImageViewTinting.getTintList(this.imageView);
        if (imageTintList != null) {
            tintInfo.hasTintList = true;
            tintInfo.tintList = imageTintList;
        }
        PorterDuff.Mode imageTintMode = ImageViewTinting.getTintMode(this.imageView);
        if (imageTintMode != null) {
            tintInfo.hasTintMode = true;
            tintInfo.tintMode = imageTintMode;
        }
        if (tintInfo.hasTintList || tintInfo.hasTintMode) {
            DrawableTinter.tint(drawable, tintInfo, this.imageView.getDrawableState());
            return true;
        }
        return false;
    }

    /**
     * Always false below API 21, so on those versions only imageTint or internalTint is used.
     */
    public final boolean shouldApplySystemTint() {
        int i = Build.VERSION.SDK_INT;
        // Above API 21 only when an internal tint is set; always on API 21 itself
        if (i > 21) {
            return this.internalTint != null;
        }
        return i == 21;
    }
}
