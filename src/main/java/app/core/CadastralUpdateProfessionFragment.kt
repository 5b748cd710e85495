/*
 * Screen where the user picks an occupation from a filterable list dialog and then saves it. The
 * fragment shares a view model with its host activity. When the user taps the occupation field,
 * the dialog opens with the view model's occupationList. The chosen item comes back through
 * onItemChosen and is stored in the view model. The view model's userOccupation LiveData then
 * fills the field. Continue checks that the field is not blank before it calls saveOccupation. A
 * Saved event and any state error are both passed to the host CadastralUpdateActivity.
 */
package app.core

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.profession.CadastralUpdateProfessionViewModel

/**
 * Implementing the dialog Callback lets the occupation picker, shown on childFragmentManager, send
 * its selection back to this fragment.
 */
class CadastralUpdateProfessionFragment : BaseFragment(), CustomDialogListItemFilter.Callback {

    companion object {
        fun createInstance(): CadastralUpdateProfessionFragment {
            return CadastralUpdateProfessionFragment()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses ?. so a call made while
     * no view exists does nothing.
     */
    private var binding: CadastralUpdateProfessionBinding? = null

    /**
     * Scoped to the host activity, so the same view model instance survives when this fragment is
     * recreated.
     */
    private val viewModel by activityViewModels<CadastralUpdateProfessionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CadastralUpdateProfessionBinding.inflate(
            inflater,
            container,
            false
        )

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so this drops the reference to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers and listeners need the view lifecycle owner and the binding, so they are
        // registered only once the view exists.
        setupObservers()
    }

    /**
     * The request code must equal the string passed in onOccupationClick, and other codes are
     * ignored. The chosen item is cast to OccupationItem, so the occupation list is expected to
     * hold that type.
     */
    override fun onItemChosen(itemString: StringListItem, requestCode: String) {
        when (requestCode) {
            "cadastral_update_occupation_dialog" -> viewModel.setUserOccupation(itemString as OccupationItem)
        }
    }

    private fun setupObservers() {
        observeViewModel()

        setListeners()
    }

    private fun setOccupationEnabled(isOccupationEnabled: Boolean) {
        when (isOccupationEnabled) {
            true -> enableOccupation()
            false -> disableOccupation()
        }
    }

    private fun setListeners() {
        //Listener do botão de continuar
        binding?.continueButton?.setOnClickListener { onContinueClick(it) }

        //Listener do campo de profissão
        binding?.occupationInput?.setOnClickListener { onOccupationClick(it) }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed with the view and a recreated
     * view does not gain duplicate observers.
     */
    private fun observeViewModel() {
        //Observa os comandos da ViewModel
        viewModel.getEventSubject().observe(viewLifecycleOwner, onCommandChanged)

        //Observa os estados da ViewModel
        viewModel.getStateSubject().observe(viewLifecycleOwner, onStateChanged)

        //Observa a profissão da viewmodel
        viewModel.userOccupation.observe(viewLifecycleOwner, onOccupationChanged)

        //Verifica se o campo de profissão deve ser habilitado ou não
        viewModel.loading.observe(viewLifecycleOwner, onOccupationEnabledChanged)
    }

    /**
     * Each observer is kept in a field, so the same instance is registered every time the view is
     * created.
     */
    private val onCommandChanged = Observer<CadastralUpdateProfessionViewModel.Event> { handleCommand(it) }

    /**
     * Null state emissions are skipped, as are null values in the occupation and enabled
     * observers.
     */
    private val onStateChanged = Observer<CadastralUpdateProfessionViewModel.State> { state ->
        if (state != null) showState(state)
    }

    private val onOccupationChanged = Observer<OccupationItem> { bankAccount ->
        if (bankAccount != null) showOccupation(bankAccount)
    }

    private val onOccupationEnabledChanged = Observer<Boolean> { enabled ->
        if (enabled != null) setOccupationEnabled(enabled)
    }

    /**
     * Passed to updateStateIfChanged as the handler for the state's error value, and a null error
     * is ignored.
     */
    private val onErrorEvent = { error: Throwable? -> if (error != null) showError(error) }

    private fun showState(state: CadastralUpdateProfessionViewModel.State) {
        //Caso algum erro ocorra ao fazer alguma operação, o mesmo é enviado para a activity via callback
        //onErrorEvent, para que a mesma o trate.
        updateStateIfChanged("error", state.error, onErrorEvent)
    }

    private fun showOccupation(item: OccupationItem) {
        binding?.occupationInput?.setText(SpannableStringBuilder.valueOf(item.name))
    }

    private fun handleCommand(event: CadastralUpdateProfessionViewModel.Event) {
        when (event) {

            //Caso a profissão tenha sido salva, o evento é repassado para a activity de atualização cadastral.
            is CadastralUpdateProfessionViewModel.Event.Saved -> (activity as CadastralUpdateActivity).notifyCurrentFragment()
        }
    }

    private fun disableOccupation() {
        binding?.occupationInput?.isEnabled = false
    }

    private fun enableOccupation() {
        binding?.occupationInput?.isEnabled = true
    }

    private fun showError(error: Throwable) {
        (activity as CadastralUpdateActivity).logError(error)
    }

    private fun validateOccupation(): Boolean {
        // Whitespace alone counts as empty: for example, "  " trims to "" and shows the
        // required-field error.
        if (binding?.occupationInput?.text.toString().trim().isEmpty()) {
            binding?.occupationLayout?.error = getString(R.string.err_profession_obrigatory_field)

            return false
        }

        return true
    }

    private fun onContinueClick(view: View) {
        if (validateOccupation()) {
            // Saving happens only after validation passes, and completion comes back later as a
            // Saved event in handleCommand.
            viewModel.saveOccupation()
        }
    }

    private fun onOccupationClick(view: View) {
        val title = getString(R.string.tx_find_occupation)
        // The same string is used as the dialog's request code and as its fragment tag, and
        // onItemChosen matches on it.
        CustomDialogListItemFilter
            .newInstance(
                title,
                viewModel.occupationList,
                "cadastral_update_occupation_dialog"
            ).show(
                childFragmentManager,
                "cadastral_update_occupation_dialog"
            )
    }
}
