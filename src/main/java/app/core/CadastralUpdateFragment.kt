/*
 * Fragment that inflates the cadastral update layout and wires its back button to tell the hosting
 * CadastralUpdateActivity to notify its current fragment. The view binding lives only between
 * onCreateView and onDestroyView.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity

class CadastralUpdateFragment : BaseFragment() {

    private var binding: CadastralUpdateBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return CadastralUpdateBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy, which can be gone while the
        // fragment instance is still alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // The cast assumes the host is CadastralUpdateActivity; any other host throws
        // ClassCastException on click.
        binding?.backButton?.setOnClickListener {
            (activity as CadastralUpdateActivity).notifyCurrentFragment()
        }
    }

    companion object {
        fun newInstance() = CadastralUpdateFragment()
    }
}
