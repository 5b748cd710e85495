/*
 * Shows four step descriptions in a bottom sheet that opens fully expanded, with fixed character
 * ranges of each text tinted, and a close button that dismisses it. onCreateDialog sets a slide-up
 * animation and a show listener that configures the sheet. onCreateView inflates the binding,
 * onViewCreated fills it, and onDestroyView clears it. Callers create the sheet with newInstance
 * and add it with showDialog.
 */
package app.core

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.allato.rci.rciinvestidor.R

class HowToTransferDialogFragment : BottomSheetDialogFragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView; the ?. calls do nothing while it is null.
   */
  private var binding: HowToTransferDialogBinding? = null

  @SuppressLint("InflateParams")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.window?.attributes?.windowAnimations = R.style.Animation_WindowSlideUpDown
    val contentView = View.inflate(context, R.layout.dialog_fragment_how_to_transfer, null)
    // setupBottomSheet runs each time the dialog is shown, looking up the sheet container and
    // adding a new callback at that point.
    dialog.setOnShowListener { setupBottomSheet(dialog, it) }
    dialog.setContentView(contentView)
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = HowToTransferDialogBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each step description gets fixed character ranges highlighted in the primary color
    val howToTransfer1Desc = context?.getString(R.string.how_to_transfer_1_desc)
    val spannableHowToTransfer1 = SpannableString(howToTransfer1Desc)
    // Each index in a range gets its own one-character span rather than one span over the whole
    // run. For example, 40 until 56 yields 16 spans covering indices 40 to 55. The !! throws if
    // there is no context, because the string is then null.
    for (i in 0..howToTransfer1Desc?.length!!) {
      if (i in 40 until 56) {
        spannableHowToTransfer1.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorPrimaryDark)),
          i,
          i + 1,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
      // The second tinted run is indices 67, 68 and 69.
      if (i in 67 until 70) {
        spannableHowToTransfer1.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorPrimaryDark)),
          i,
          i + 1,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }
    binding?.howToTransfer1Description?.text = spannableHowToTransfer1

    val howToTransfer2Desc = context?.getString(R.string.how_to_transfer_2_desc)
    val spannableHowToTransfer2 = SpannableString(howToTransfer2Desc)
    // Two runs are tinted here: indices 24 to 41 (18 characters) and 115 to 134 (20 characters).
    for (i in 0..howToTransfer2Desc?.length!!) {
      if (i in 24 until 42) {
        spannableHowToTransfer2.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorPrimaryDark)),
          i,
          i + 1,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }

      if (i in 115 until 135) {
        spannableHowToTransfer2.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorPrimaryDark)),
          i,
          i + 1,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }

    binding?.howToTransfer2Description?.text = spannableHowToTransfer2

    val howToTransfer3Desc = context?.getString(R.string.how_to_transfer_3_desc)
    val spannableHowToTransfer3 = SpannableString(howToTransfer3Desc)
    for (i in 0..howToTransfer3Desc?.length!!) {
      // Tints the first 34 characters, indices 0 to 33.
      if (i in 0 until 34) {
        spannableHowToTransfer3.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorPrimaryDark)),
          i,
          i + 1,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }
    binding?.howToTransfer3Description?.text = spannableHowToTransfer3

    val howToTransfer4Desc = context?.getString(R.string.how_to_transfer_4_desc)
    val spannableHowToTransfer4 = SpannableString(howToTransfer4Desc)
    for (i in 0..howToTransfer4Desc?.length!!) {
      // Only the first seven characters, indices 0 to 6, are tinted.
      if (i in 0 until 7) {
        spannableHowToTransfer4.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorPrimaryDark)),
          i,
          i + 1,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }
    binding?.howToTransfer4Description?.text = spannableHowToTransfer4
    binding?.closeButton?.setOnClickListener { onCloseClicked(it) }
  }

  fun showDialog(fragmentManager: FragmentManager?, tag: String) {
    // With a null fragmentManager nothing happens; otherwise commit schedules the add instead of
    // running it at once.
    fragmentManager?.beginTransaction()?.apply {
      add(this@HowToTransferDialogFragment, tag)
      commit()
    }
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }

  companion object {
    fun newInstance(): HowToTransferDialogFragment {
      return HowToTransferDialogFragment().apply {
        // Lets a back press or an outside touch cancel the sheet.
        isCancelable = true
      }
    }

    // Opens the sheet expanded and pushes it back to expanded whenever the user starts dragging it
    private fun setupBottomSheet(dialog: Dialog, di: DialogInterface) {
      // The cast holds because the dialog comes from BottomSheetDialogFragment; the !! throws if
      // the sheet container is not found.
      val bottomSheetDialog = dialog as BottomSheetDialog
      val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

      BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
      BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          // Every state except STATE_DRAGGING is ignored. As soon as a drag starts, STATE_EXPANDED
          // is requested again, which pulls the sheet back to full height.
          when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> Unit
            BottomSheetBehavior.STATE_SETTLING -> Unit
            BottomSheetBehavior.STATE_EXPANDED -> Unit
            BottomSheetBehavior.STATE_COLLAPSED -> Unit
            BottomSheetBehavior.STATE_DRAGGING -> BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.STATE_HALF_EXPANDED -> Unit
          }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
      })
    }
  }
}
