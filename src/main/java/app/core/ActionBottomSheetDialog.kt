package app.core

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.salesforce.marketingcloud.R

/**
 * A bottom sheet with dismiss, overlay and confirm controls. Only confirm reaches the listener.
 */
class ActionBottomSheetDialog(private val listener: Listener) :
        BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and null before that, so every use goes through safe calls.
     */
    private var binding: ActionSheetBinding? = null

    interface Listener {
        fun onConfirm()
    }

    private fun setupClickListeners() {
        with(binding) {
            this?.dismissButton?.setOnClickListener { onDismissClick(it) }
            this?.overlayView?.setOnClickListener { onOverlayClick(it) }
            this?.confirmButton?.setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun onDismissClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onOverlayClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        notifyConfirmed()
    }

    private fun notifyConfirmed() {
        listener.onConfirm()
        b0()
    }

    /**
     * This runs on show, when the sheet container exists and can be resized.
     */
    private fun onDialogShow(di: DialogInterface) {
        expandBottomSheet(di as BottomSheetDialog)
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        val behavior = if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet) else null
        // Throws if the dialog has no design_bottom_sheet view. Behavior is null only in that
        // case.
        val lp = bottomSheet!!.layoutParams
        val windowHeight = getScreenHeight()

        if (lp != null) {
            // Sets the height to the full screen height in pixels, e.g. 1920 on a 1080x1920
            // display.
            lp.height = windowHeight
        }

        bottomSheet.layoutParams = lp
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

    }

    /**
     * With a null manager nothing is added and the sheet never shows.
     */
    fun showSheet(manager: FragmentManager?, tag: String) {
        val transaction = manager?.q()
        transaction?.add(this, tag)
        transaction?.j()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations =
                com.allato.rci.rciinvestidor.R.style.Animation_WindowSlideUpDown
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Resizing waits for show because the sheet view is not laid out when the dialog is
        // created.
        dialog.setOnShowListener { onDialogShow(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActionSheetBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // Assumes the fragment's context is an Activity, or else the cast throws.
        val activity = context as Activity
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun initLayout() {
        postSetupListeners()
    }

    private fun postSetupListeners() {
        // The listeners are attached in a posted task, so taps before it runs do nothing.
        binding?.overlayView?.post {
            setupClickListeners()
        }
    }

    companion object Factory {
        fun create(listener: Listener): ActionBottomSheetDialog {
            val dialog = ActionBottomSheetDialog(listener)
            dialog.l0(true)
            return dialog
        }
    }
}
