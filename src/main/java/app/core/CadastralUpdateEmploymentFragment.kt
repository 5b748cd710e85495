/*
 * Collects the employer name for the cadastral update flow. initViews attaches the text watcher,
 * then the view model observers, then the next button listener. Each edit enables the next button
 * unless the field is empty. Tapping the button validates the trimmed name and, if it passes,
 * hands it to the activity-scoped view model. A stored employer from the view model fills the
 * field, and an EmploymentSuccess event calls notifyCurrentFragment on the hosting
 * CadastralUpdateActivity.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.employment.CadastralUpdateEmploymentViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [CadastralUpdateEmploymentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CadastralUpdateEmploymentFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: EmploymentBinding? = null

    /**
     * Scoped to the host activity, so the view model and its employer value outlive this
     * fragment's view.
     */
    private val viewModel: CadastralUpdateEmploymentViewModel by activityViewModels()

    private var textWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = EmploymentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        setupTextWatcher()
        observeViewModel()
        setupButtonClick()
    }

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again on each onViewCreated.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { onCommand(it) }
        viewModel.employmentLiveData.observe(viewLifecycleOwner) {
            // Writing into the field also goes through the text watcher, so a restored employer
            // enables the next button.
            setEmployerFromState(it)
        }
    }

    private fun onCommand(action: CadastralUpdateEmploymentViewModel.EmploymentAction) {
        handleCommand(action)
    }

    private fun onTextEdited() {
        updateNextButton()
    }

    private fun handleCommand(action: CadastralUpdateEmploymentViewModel.EmploymentAction) {
        // Only EmploymentSuccess is acted on, and it requires the host to be a
        // CadastralUpdateActivity because the activity is cast directly.
        when (action) {
            is CadastralUpdateEmploymentViewModel.EmploymentAction.EmploymentSuccess -> {
                (activity as CadastralUpdateActivity).notifyCurrentFragment()
            }
            else -> { }
        }
    }

    private fun setupTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onTextEdited()
            }
        }.also { binding?.employerField?.addTextChangedListener(it) }
    }

    private fun setEmployerFromState(employer: String?) {
        // A null employer leaves the field as it is.
        employer?.let { setEmployer(it) }
    }

    private fun setEmployer(employer: String) {
        binding?.employerField?.text = SpannableStringBuilder.valueOf(employer)
    }

    private fun setupButtonClick() {
        binding?.nextButton?.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    /**
     * Nothing is saved unless validation passes, and the saved value is trimmed, so " AB " is sent
     * as "AB".
     */
    private fun onSubmitClicked(view: View?) {
        if (isCompanyNameValid()) {
            viewModel.saveEmployment(
                binding?.employerField?.text.toString().trim()
            )
        }
    }

    /**
     * Checks the raw, untrimmed text, so three spaces enable the button even though
     * isCompanyNameValid then rejects them as empty.
     */
    private fun updateNextButton() {
        binding?.employerField?.text.toString().isEmpty().let {
            if (it) disableNextButton()
            else enableNextButton()
        }
    }

    private fun disableNextButton() {
        binding?.nextButton?.isEnabled = false
    }

    private fun enableNextButton() {
        binding?.nextButton?.isEnabled = true
    }

    /**
     * Sets an error on employerLayout and returns false when the trimmed name is shorter than two
     * characters. An empty name gets the required-company message, "A" gets the invalid-company
     * message, and "AB" passes.
     */
    private fun isCompanyNameValid(): Boolean {
        return when {
            binding?.employerField?.text!!.trim().isEmpty() -> {
                binding?.employerLayout?.error = getString(R.string.err_company_required)
                false
            }
            binding?.employerField?.text!!.trim().length < 2 -> {
                binding?.employerLayout?.error = getString(R.string.err_invalid_company)
                false
            }
            else -> true
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment CadastralUpdateEmploymentFragment.
         */
        fun newInstance() = CadastralUpdateEmploymentFragment()
    }
}
