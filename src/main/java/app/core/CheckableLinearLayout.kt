/*
 * A LinearLayout that keeps a checked flag, flips it on every click, shows it to drawables as the
 * checked state, and keeps it when instance state is saved and restored. When the flag changes,
 * setChecked calls refreshDrawableState, and onCreateDrawableState then merges the checked state
 * in. SavedState stores the flag in a Parcel as an int after the parent's state.
 */
package app.core

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.Checkable
import android.widget.LinearLayout

abstract class CheckableLinearLayout(context: Context) : LinearLayout(context), Checkable {
  private var checked = false

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is reserved so mergeDrawableStates has room for the single checked state
    // added below.
    val states = super.onCreateDrawableState(extraSpace + 1)
    if (isChecked) {
      mergeDrawableStates(states, CHECKED_STATE_SET)
    }
    return states
  }

  override fun onRestoreInstanceState(state: Parcelable) {
    // State of any other type goes straight to the parent; only a SavedState is unwrapped.
    if (state !is SavedState) {
      super.onRestoreInstanceState(state)
      return
    }
    val savedState = state
    super.onRestoreInstanceState(savedState.superState)
    // This goes through setChecked, so the drawable state is refreshed only if the restored value
    // differs.
    this.isChecked = savedState.checked
  }

  override fun onSaveInstanceState(): Parcelable {
    val savedState = SavedState(super.onSaveInstanceState())
    savedState.checked = checked
    return savedState
  }

  override fun performClick(): Boolean {
    // The flag flips before the parent runs the click listener, so a listener already sees the new
    // value.
    this.toggle()
    return super.performClick()
  }

  override fun isChecked(): Boolean {
    return this.checked
  }

  override fun setChecked(checked: Boolean) {
    if (this.checked != checked) {
      this.checked = checked
      refreshDrawableState()
    }
  }

  override fun toggle() {
    isChecked = !this.checked
  }

  class SavedState : BaseSavedState {
    var checked: Boolean = false

    constructor(parcelable: Parcelable?) : super(parcelable)

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      // The flag is written as 1 or 0 after the parent's data, and the Parcel constructor reads it
      // back at that same position.
      out.writeInt(if (this.checked) 1 else 0)
    }

    constructor(parcel: Parcel) : super(parcel) {
      this.checked = parcel.readInt() == 1
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState {
          return SavedState(parcel)
        }

        override fun newArray(size: Int): Array<SavedState?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  companion object {
    private val CHECKED_STATE_SET = intArrayOf(
      android.R.attr.state_checked
    )
  }
}
