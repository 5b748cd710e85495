/*
 * Applies a tint to a view's background drawable using three TintInfo holders: backgroundTintInfo,
 * filled from the tint list looked up for the background resource; internalTintInfo, filled by the
 * internal tint and mode setters; and a reused scratch holder, filled from the view's ViewCompat
 * tint. loadFromAttributes reads the style when the view is built. The setters and
 * onSetBackgroundDrawable update state and then call applyBackgroundTint, which reads the current
 * background and picks one source to apply. The helper keeps no drawable and tints whatever
 * getBackground returns at that moment.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {
  public final View view;

  /**
   * Scratch holder reused by applyCompatTint so a tint pass does not allocate; it is cleared and
   * refilled on every use.
   */
  public TintInfo tmpTintInfo;
  public TintInfo internalTintInfo;
  public TintInfo backgroundTintInfo;

  public final AppCompatDrawableManager tintManager;
  /**
   * -1 means no background resource id is known, as after a drawable is set directly.
   */
  public int backgroundResId = -1;

  public BackgroundTintHelper(View view) {
    this.view = view;
    this.tintManager = AppCompatDrawableManager.get();
  }

  /**
   * Reads android:background, backgroundTint and backgroundTintMode from the ViewBackgroundHelper
   * styleable, with defStyleAttr as the default style, and saves the attribute data on the view;
   * the finally block recycles the typed array even if a lookup throws.
   */
  public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    TypedArrayWrapper typedArrayWrapper = TypedArrayWrapper.obtainStyledAttributes(this.view.getContext(), attrs,
        StyleableAttrs.ViewBackgroundHelper, defStyleAttr, 0);
    ViewCompat.saveAttributeDataForStyleable(this.view, this.view.getContext(), StyleableAttrs.ViewBackgroundHelper,
        attrs, typedArrayWrapper.getWrappedTypeArray(), defStyleAttr, 0);
    try {
      if (typedArrayWrapper.hasValue(StyleableAttrs.ViewBackgroundHelper_android_background)) {
        this.backgroundResId = typedArrayWrapper.getResourceId(StyleableAttrs.ViewBackgroundHelper_android_background, -1);
        // A resource id of -1 means the attribute held no resource, for example a plain color; a
        // null tint list leaves the current tint state as it is.
        ColorStateList tintList = this.tintManager.getTintList(this.view.getContext(), this.backgroundResId);
        if (tintList != null) {
          this.setBackgroundTintList(tintList);
        }
      }

      if (typedArrayWrapper.hasValue(StyleableAttrs.ViewBackgroundHelper_backgroundTint)) {
        ViewCompat.setBackgroundTintList(this.view,
            typedArrayWrapper.getColorStateList(StyleableAttrs.ViewBackgroundHelper_backgroundTint));
      }

      if (typedArrayWrapper.hasValue(StyleableAttrs.ViewBackgroundHelper_backgroundTintMode)) {
        ViewCompat.setBackgroundTintMode(this.view, DrawableUtils.parseTintMode(
            typedArrayWrapper.getInt(StyleableAttrs.ViewBackgroundHelper_backgroundTintMode, -1), (PorterDuff.Mode) null));
      }
    } finally {
      typedArrayWrapper.recycle();
    }

  }

  /**
   * A drawable set directly has no known resource, so the id and the resource-derived tint are
   * both cleared before the tint is reapplied.
   */
  public void onSetBackgroundDrawable(Drawable background) {
    this.backgroundResId = -1;
    this.setBackgroundTintList((ColorStateList) null);
    this.applyBackgroundTint();
  }

  public void setBackgroundResource(int backgroundResId) {
    this.backgroundResId = backgroundResId;
    // When the lookup yields null, setBackgroundTintList drops backgroundTintInfo, so no tint from
    // the previous resource remains.
    this.setBackgroundTintList(this.tintManager != null ? this.tintManager.getTintList(this.view.getContext(), backgroundResId) : null);
    this.applyBackgroundTint();
  }

  /**
   * A non-null list replaces the list in backgroundTintInfo and keeps the holder's other fields;
   * null discards the whole holder.
   */
  public void setBackgroundTintList(ColorStateList tint) {
    if (tint != null) {
      if (this.backgroundTintInfo == null) {
        this.backgroundTintInfo = new TintInfo();
      }

      this.backgroundTintInfo.tintList = tint;
      this.backgroundTintInfo.hasTintList = true;
    } else {
      this.backgroundTintInfo = null;
    }

    this.applyBackgroundTint();
  }

  public ColorStateList getBackgroundTintList() {
    // Returns the list held in internalTintInfo, or null until setInternalBackgroundTint or
    // setBackgroundTintMode has created that holder.
    return this.internalTintInfo != null ? this.internalTintInfo.tintList : null;
  }

  /**
   * hasTintList is set to true even when tint is null, so a null passed here still marks the list
   * as set.
   */
  public void setInternalBackgroundTint(ColorStateList tint) {
    if (this.internalTintInfo == null) {
      this.internalTintInfo = new TintInfo();
    }

    this.internalTintInfo.tintList = tint;
    this.internalTintInfo.hasTintList = true;
    this.applyBackgroundTint();
  }

  /**
   * Uses the same internalTintInfo holder as setInternalBackgroundTint, so a list and a mode that
   * are set separately get applied together.
   */
  public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
    if (this.internalTintInfo == null) {
      this.internalTintInfo = new TintInfo();
    }

    this.internalTintInfo.tintMode = tintMode;
    this.internalTintInfo.hasTintMode = true;
    this.applyBackgroundTint();
  }

  public PorterDuff.Mode getBackgroundTintMode() {
    return this.internalTintInfo != null ? this.internalTintInfo.tintMode : null;
  }

  /**
   * Does nothing when the view has no background. If framework tinting is not chosen, or the view
   * reports no tint list and no mode, internalTintInfo is used ahead of backgroundTintInfo, and
   * with neither the drawable is left alone. Example: on SDK 21 with a ViewCompat tint list,
   * applyCompatTint tints the drawable and returns true, so neither holder is used.
   */
  public void applyBackgroundTint() {
    Drawable background = this.view.getBackground();
    if (background != null) {
      if (!this.shouldApplyFrameworkTint() || !this.applyCompatTint(background)) {
        if (this.internalTintInfo != null) {
          AppCompatDrawableManager.tintDrawable(background, this.internalTintInfo, this.view.getDrawableState());
        } else if (this.backgroundTintInfo != null) {
          AppCompatDrawableManager.tintDrawable(background, this.backgroundTintInfo, this.view.getDrawableState());
        }

      }
    }
  }

  /**
   * Above SDK 21 this is true only when backgroundTintInfo exists; on SDK 21 it is true; below 21
   * it is false. Example: on SDK 30 with no resource tint it is false, so only internalTintInfo
   * can tint.
   */
  public final boolean shouldApplyFrameworkTint() {
    int sdk = Build.VERSION.SDK_INT;
    return sdk > 21 ? this.backgroundTintInfo != null : sdk == 21;
  }

  /**
   * Returns true only when the view reports a ViewCompat tint list or mode, after tinting the
   * drawable with them for the view's current drawable state; clearing the holder first stops
   * flags from an earlier call from carrying over.
   */
  public final boolean applyCompatTint(Drawable background) {
    if (this.tmpTintInfo == null) {
      this.tmpTintInfo = new TintInfo();
    }

    TintInfo info = this.tmpTintInfo;
    info.clear();
    ColorStateList tintList = ViewCompat.getBackgroundTintList(this.view);
    if (tintList != null) {
      info.hasTintList = true;
      info.tintList = tintList;
    }

    PorterDuff.Mode tintMode = ViewCompat.getBackgroundTintMode(this.view);
    if (tintMode != null) {
      info.hasTintMode = true;
      info.tintMode = tintMode;
    }

    if (!info.hasTintList && !info.hasTintMode) {
      return false;
    } else {
      AppCompatDrawableManager.tintDrawable(background, info, this.view.getDrawableState());
      return true;
    }
  }
}
