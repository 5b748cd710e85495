/*
 * Abstract bottom-sheet dialog fragment that opens on a transparent window with a slide-up/down
 * animation and, once shown, stretches the sheet to the display height and expands it.
 * onCreateDialog installs a show listener that goes through onSheetShown to expandSheet, which
 * takes its height from getScreenHeight. showSheet displays a subclass instance by adding it to
 * the given fragment manager.
 */
package app.core

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.allato.rci.rciinvestidor.R

abstract class BaseSimulationBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.getWindow()
        val wlp: WindowManager.LayoutParams? = window?.getAttributes()
        wlp?.windowAnimations = R.style.Animation_WindowSlideUpDown
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sizing and expanding wait until the dialog is actually shown, so they run on the sheet
        // view as it is then.
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(di: DialogInterface?) {
                onSheetShown(di)
            }
        })
        return dialog
    }

    private fun onSheetShown(di: DialogInterface?) {
        // BottomSheetDialogFragment.onCreateDialog returns a BottomSheetDialog, so this cast
        // matches the dialog built above.
        expandSheet(di as BottomSheetDialog)
    }

    fun getScreenHeight(): Int {
        val metrics: DisplayMetrics = DisplayMetrics()
        // From API 30 the activity's display gives real metrics; older versions read the default
        // display. With no activity attached, metrics stays zeroed and the result is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(metrics)
        } else {
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        }

        return metrics.heightPixels
    }

    fun expandSheet(bottomSheetDialog: BottomSheetDialog) {
        var bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        var bottomSheetBehavior: BottomSheetBehavior<*>? = null
        if (bottomSheet != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        }
        // The sheet's height becomes the full display height, for example 2400 px on a
        // 2400-px-tall screen, so the expanded sheet fills the screen.
        val params: ViewGroup.LayoutParams? = bottomSheet!!.getLayoutParams()
        params?.height = this.getScreenHeight()
        bottomSheet.setLayoutParams(params)
        // Forcing STATE_EXPANDED opens the sheet fully instead of at its peek height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * With a null manager, every step is skipped and nothing is shown; otherwise the fragment is
     * added under tag and committed asynchronously.
     */
    fun showSheet(fragmentManager: FragmentManager?, tag: String) {
        val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        transaction?.add(this, tag)
        transaction?.commit()
    }
}
