/*
 * Base for bottom sheets that open at full screen height and already expanded. onCreateDialog sets
 * a slide-up/down window animation and a transparent window background. It also registers a show
 * listener that resizes the sheet container to the screen height and expands its behavior.
 * Subclasses supply the content, and showBottomSheet displays the sheet by adding it through a
 * fragment transaction.
 */
package app.core

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.salesforce.marketingcloud.R

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

  /**
   * Returns the screen height in pixels. On API 30 and up it takes the current window bounds; on
   * older versions it reads the default display metrics of the hosting activity. Both paths return
   * heightPixels from the same DisplayMetrics object.
   */
  private fun getScreenHeight(): Int {
    val displayMetrics = DisplayMetrics()
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val windowMetrics = requireContext().getSystemService(WindowManager::class.java).currentWindowMetrics
      displayMetrics.heightPixels = windowMetrics.bounds.height()
      displayMetrics.heightPixels
    } else {
      @Suppress("DEPRECATION")
      (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
      displayMetrics.heightPixels
    }
  }

  /**
   * Called from the show listener, when the dialog's views are in place. It sets the
   * design_bottom_sheet container's height to the full screen height, so a 2400 px screen gives a
   * 2400 px tall sheet.
   */
  private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog) {
    val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
    val layoutParams = bottomSheet!!.layoutParams
    val screenHeight = getScreenHeight()

    layoutParams?.height = screenHeight
    // Assigning the layout params back makes the view lay out again with the new height.
    bottomSheet.layoutParams = layoutParams
    // The expanded state makes the sheet open at its full height rather than at the peek height.
    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)

    // Configurando animações da janela, caso necessário
    dialog.window?.attributes?.windowAnimations =
      com.allato.rci.rciinvestidor.R.style.Animation_WindowSlideUpDown
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // Sizing waits until the dialog is shown; onCreateDialog only builds the dialog.
    dialog.setOnShowListener {
      configureBottomSheet(it as BottomSheetDialog)
    }

    return dialog
  }

  /**
   * A null manager does nothing. commit schedules the add, so the sheet appears when the
   * transaction runs, not when this call returns.
   */
  fun showBottomSheet(fragmentManager: FragmentManager?, tag: String) {
    fragmentManager?.beginTransaction()?.apply {
      add(this@BaseBottomSheetDialogFragment, tag)
      commit()
    }
  }
}
