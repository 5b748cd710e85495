/*
 * Adds tick marks to a SeekBar on top of the progress-bar handling it inherits. It reads the thumb
 * and tick-mark attributes, keeps the tick drawable with an optional tint, and draws one mark for
 * each progress step. loadFromAttributes fills tickMark and the tint fields, and applyTickTint
 * turns them into a wrapped, tinted drawable. The tick only follows the SeekBar's drawable state
 * and drawing if the view calls drawTickMarks, refreshTickState and jumpTickToCurrentState.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class AppCompatSeekBarHelper extends ProgressBarHelper {
    /**
     * The view whose callback, drawable state, padding and size every tick operation uses.
     */
    public final SeekBar seekBar;
    public Drawable tickMark;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    /**
     * These flags tell "no tint attribute given" apart from a null tint value, so applyTickTint
     * only touches the drawable when an attribute was present.
     */
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;

    public AppCompatSeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        super.loadFromAttributes(attributeSet, i);
        Context context = this.seekBar.getContext();
        int[] attrs = StyleableAttrs.SEEK_BAR;
        TypedArrayWrapper typedArray = TypedArrayWrapper.obtain(context, attributeSet, attrs, i, 0);
        ViewCompat.saveAttributeData(this.seekBar, this.seekBar.getContext(), attrs, attributeSet, typedArray.getWrappedTypedArray(), i, 0);
        Drawable thumb = typedArray.getKnownDrawable(StyleableAttrs.SEEK_BAR_THUMB);
        if (thumb != null) {
            this.seekBar.setThumb(thumb);
        }
        // This runs before the tint attributes below are read, so its own applyTickTint call sees
        // only earlier tint settings; the final applyTickTint call applies the new ones.
        setTickMark(typedArray.getDrawable(StyleableAttrs.SEEK_BAR_TICK_MARK));
        int tintModeIndex = StyleableAttrs.SEEK_BAR_TICK_MARK_TINT_MODE;
        if (typedArray.hasValue(tintModeIndex)) {
            this.tickMarkTintMode = DrawableCompat.parseTintMode(typedArray.getInt(tintModeIndex, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        int tintIndex = StyleableAttrs.SEEK_BAR_TICK_MARK_TINT;
        if (typedArray.hasValue(tintIndex)) {
            this.tickMarkTintList = typedArray.getColorStateList(tintIndex);
            this.hasTickMarkTint = true;
        }
        // Recycled only after every attribute has been read; the wrapper must not be used after
        // this.
        typedArray.recycle();
        applyTickTint();
    }

    public final void applyTickTint() {
        Drawable drawable = this.tickMark;
        if (drawable == null) {
            return;
        }
        if (this.hasTickMarkTint || this.hasTickMarkTintMode) {
            // mutate keeps the tint from reaching other drawables that share the same constant
            // state, and the tinted wrapper then replaces tickMark.
            Drawable wrapped = DrawableTintUtils.wrap(drawable.mutate());
            this.tickMark = wrapped;
            if (this.hasTickMarkTint) {
                DrawableTintUtils.setTintList(wrapped, this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                DrawableTintUtils.setTintMode(this.tickMark, this.tickMarkTintMode);
            }
            // The wrapper is a new drawable, so it is given the view's current state here.
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            int max = this.seekBar.getMax();
            // Marks are drawn for every step from 0 to max inclusive, spaced by the padded width
            // divided by max. Width 340 with paddings of 20 and 20 and max 4 gives spacing 75 and
            // five marks at x 20, 95, 170, 245 and 320, each centred on the view's vertical
            // middle. A max of 0 or 1 draws nothing.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                // A negative intrinsic size means the drawable has none, so a half-size of 1 is
                // used, giving a 2-pixel box.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int halfHeight = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                float width = (float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight()) / max;
                int saveCount = canvas.save();
                canvas.translate(this.seekBar.getPaddingLeft(), this.seekBar.getHeight() / 2);
                for (int tick = 0; tick <= max; tick++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void refreshTickState() {
        Drawable drawable = this.tickMark;
        // setState returns true only when the state set actually changed, so a redraw is requested
        // only then.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    public void jumpTickToCurrentState() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    public void setTickMark(Drawable drawable) {
        Drawable previous = this.tickMark;
        if (previous != null) {
            // Detaching the old drawable stops it from invalidating the SeekBar.
            previous.setCallback(null);
        }
        this.tickMark = drawable;
        if (drawable != null) {
            drawable.setCallback(this.seekBar);
            DrawableTintUtils.setLayoutDirection(drawable, ViewCompat.getLayoutDirection(this.seekBar));
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            applyTickTint();
        }
        // Invalidates even when the new drawable is null, so marks that were removed are erased.
        this.seekBar.invalidate();
    }
}
