/*
 * Final step of the cadastral update flow. It shares CadastralUpdateViewModel with its activity
 * and shows the cellphone-changed notice when the view model emits that step. When continue is
 * pressed, it tells the activity to move on. onStart asks the view model to emit the step, and the
 * observer set up earlier in onViewCreated applies it.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateViewModel

class CadastralUpdateEndProcessFragment : BaseFragment() {
    private var binding: CadastralUpdateBinding? = null

    // Shared with the hosting activity
    private val viewModel: CadastralUpdateViewModel by activityViewModels()

    companion object {
        fun create(): CadastralUpdateEndProcessFragment = CadastralUpdateEndProcessFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CadastralUpdateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view is not held while the fragment lives on;
        // every later binding access uses ?. for this reason.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.emitCellphoneChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView(){
        observeViewModel()
        setupClickListeners()
    }

    private fun setupClickListeners(){
        binding?.continueButton?.setOnClickListener {
            (activity as CadastralUpdateActivity).notifyCurrentFragment()
        }
    }

    private fun observeViewModel(){
        // The observer is tied to viewLifecycleOwner so updates stop with the view; the cast
        // throws if an event of any other type is sent.
        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            applyCommand(it as CadastralUpdateViewModel.Step)
        }
    }

    private fun applyCommand(command: CadastralUpdateViewModel.Step) {
        when(command){
            is CadastralUpdateViewModel.Step.CellphoneChangedStep -> {
                binding?.cellphoneChangedView?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }


}
