/*
 * Confirmation dialog for deleting a goal that reports the user's choice to its host through
 * DeleteListener. onAttach resolves the listener, onCreateView inflates the binding, and
 * onViewCreated wires the two buttons. create() builds the non-cancelable, styled instance, and
 * showDialog adds it through a fragment transaction.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allato.rci.rciinvestidor.R

class DeleteGoalDialogFragment : DialogFragment() {

  /**
   * Holds the inflated layout; it stays null until onCreateView runs, which is why the click
   * wiring uses safe calls.
   */
  private var _binding: DeleteGoalDialogBinding? = null

  // Interface de comunicação com o fragmento/atividade pai
  interface DeleteListener {
    fun onDeleteConfirmed()
  }

  /**
   * Set in onAttach, which runs before any view exists, so the confirm handler always finds it
   * initialized.
   */
  private lateinit var listener: DeleteListener

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Tenta configurar o listener pelo fragmento pai, alvo ou atividade contendo
    listener = when {
      // Checked in order, so a parent fragment that implements DeleteListener wins even if the
      // activity implements it too. When nothing implements it, attaching throws, so the host must
      // implement the interface before the dialog is shown.
      parentFragment is DeleteListener -> parentFragment as DeleteListener
      targetFragment is DeleteListener -> targetFragment as DeleteListener
      context is DeleteListener -> context
      else -> throw IllegalArgumentException("Activity deve implementar a interface ${DeleteListener::class.qualifiedName}")
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = DeleteGoalDialogBinding.inflate(inflater, container, false)
    return _binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
  }

  fun initViews() {
    setupClickListeners()
  }

  fun setupClickListeners() {
    // Cancel closes the dialog without notifying the listener.
    _binding?.btCancel?.setOnClickListener { dismiss() }

    // Confirmar ação de deletar - delega a ação de volta ao listener
    _binding?.btConfirm?.setOnClickListener {
      // The listener runs before dismiss, while the dialog is still attached.
      listener.onDeleteConfirmed()
      dismiss()
    }
  }

  /**
   * A null manager shows nothing; commit only schedules the add.
   */
  fun showDialog(fragmentManager: FragmentManager?, tag: String) {
    fragmentManager?.beginTransaction()?.apply {
      add(this@DeleteGoalDialogFragment, tag)
      commit()
    }
  }

  companion object {
    fun create(): DeleteGoalDialogFragment {
      return DeleteGoalDialogFragment().apply {
        // Back presses and outside taps no longer close the dialog, so the two buttons are the
        // only way out.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, R.style.CustomAlertDialog)
      }
    }
  }
}
