/*
 * Shows a full-window notice that cannot be cancelled, over a translucent background, with a
 * confirm button that passes the stored request code to a Callback. newInstance writes the request
 * code and an area key into the arguments. onAttach resolves the listener before the view is
 * built, and onViewCreated picks the description from the area key and wires the button. No code
 * in this class dismisses the dialog.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allato.rci.rciinvestidor.R
import java.io.Serializable

class InactivityDialogFragment : DialogFragment() {
  private var binding: InactivityDialogBinding? = null

  /**
   * Assigned in onAttach; if no Callback can be found, onAttach throws rather than leaving it
   * unset.
   */
  lateinit var listener: Callback

  interface Callback : Serializable {
    fun onInactivityConfirmed(requestCode: String?)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(context!!)
    val dialog = builder.create()
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // These flags, together with isCancelable set in newInstance, stop a back press or an outside
    // touch from closing the dialog.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    // Width and height fill the window, and the translucent color is drawn behind the content.
    dialog.window?.attributes?.width = ViewGroup.LayoutParams.FILL_PARENT
    dialog.window?.attributes?.height = ViewGroup.LayoutParams.FILL_PARENT
    dialog.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context!!, R.color.white_transp_190)))
    return dialog
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The callback comes from the parent fragment, the target fragment or the host activity
    listener = when {
      // Checked in order: parent fragment, then target fragment, then the context; the first that
      // implements Callback is used.
      parentFragment is Callback -> parentFragment as Callback
      targetFragment is Callback -> targetFragment as Callback
      context is Callback -> context
      else -> throw IllegalArgumentException("Activity deve implementar a interface ${Callback::class.qualifiedName}")
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = InactivityDialogBinding.inflate(LayoutInflater.from(context), container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // Fades the dialog in
    val view = dialog?.window?.decorView
    view?.alpha = 0f
    view?.animate()?.alpha(1f)?.setDuration(800)?.start()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The keys must match those written in newInstance; arguments!! throws if the fragment has no
    // arguments.
    val requestCode = arguments!!.getString("INACTIVITY_REQUEST_CODE")
    val appArea = arguments!!.getString("APP_AREA")
    // A null area key, or any value other than the two handled ones, leaves the description text
    // unchanged.
    appArea?.let { appAreaArg ->
      when (appAreaArg) {
        "dialog_logged_area" -> binding?.descriptionText?.text = getString(R.string.inactivity_dialog_description_logged_area)
        "unlogged_area" -> binding?.descriptionText?.text = getString(R.string.inactivity_dialog_description_unlogged_area)
      }
    }
    // Hands over the code without dismissing; requestCode is null if the key was absent.
    binding?.confirmButton?.setOnClickListener { listener.onInactivityConfirmed(requestCode) }
  }

  fun showDialog(fragmentManager: FragmentManager, tag: String) {
    fragmentManager.beginTransaction().apply {
      add(this@InactivityDialogFragment, tag)
      commit()
    }
  }

  companion object {
    fun newInstance(requestCode: String, appArea: String): InactivityDialogFragment {
      val bundle = Bundle()
      bundle.putString("INACTIVITY_REQUEST_CODE", requestCode)
      bundle.putString("APP_AREA", appArea)
      val fragment = InactivityDialogFragment()
      fragment.isCancelable = false
      fragment.arguments = bundle
      return fragment
    }
  }
}
