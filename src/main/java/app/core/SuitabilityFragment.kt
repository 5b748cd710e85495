/*
 * Renders the suitability questionnaire from a view model scoped to the host activity. Loaded
 * questions are turned into a numbered TextView followed by a RadioGroup of options inside one
 * container, and every selection is forwarded to the view model. The confirm button is enabled
 * only while the view model reports the answers complete. Observed state drives the error
 * handling, the loading dialog and the button spinner. A ProfileLoaded effect either finishes the
 * host or opens the result screen with request code 2088. The casts assume the host is
 * MainActivity or SuitabilityActivity.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityActivity
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityAnsweredSuccessfulActivity
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class SuitabilityFragment : BaseFragment() {

    companion object {
        fun create(): SuitabilityFragment =
            SuitabilityFragment()
    }

    /**
     * Scoped to the activity, so this fragment and its host share the same questions, answers and
     * state.
     */
    private val viewModel by activityViewModels<SuitabilityViewModel>()
    /**
     * Cleared in onDestroyView; safe calls turn work that arrives after the view is gone into
     * no-ops.
     */
    private var binding: SuitabilityFragmentBinding? = null
    /**
     * One dialog instance is reused for every show and dismiss.
     */
    private val loadingDialog: LoadingDialogFragment = LoadingDialogFragment()

    /**
     * 2088 is the request code that openResultScreen uses. On RESULT_OK a MainActivity host goes
     * home and any other host is finished with OK; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2088 && resultCode == Activity.RESULT_OK) {
            when (activity) {
                is MainActivity -> {
                    (activity as MainActivity).openHome()
                }
                else -> {
                    (activity as SuitabilityActivity).finishWithOk()
                }
            }
        }
    }

    /**
     * context!! and activity!! throw if the fragment is not attached when it is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //region Firebase analytics
        FirebaseAnalytics.getInstance(context!!).setCurrentScreen(
            activity!!,
            "Perfil do investidor - Perguntas",
            null
        )
        //endregion
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SuitabilityFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * This runs on every resume, so the title is restored whenever the user returns to a
     * MainActivity host.
     */
    override fun onResume() {
        super.onResume()
        if (activity is MainActivity) {
            (activity as MainActivity).setToolbarTitle(getString(R.string.title_suitability))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Observers use viewLifecycleOwner, so they are dropped with the view, and a recreated view
     * registers its own set before requesting questions again.
     */
    private fun setupView() {
        setupConfirmButton()
        observeViewModel()
        loadQuestions()
    }

    private fun observeViewModel() {
        // Null states are ignored.
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            state?.let { bindState(it) }
        }
        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            handleCommand(command)
        }
        viewModel.getQuestionsSubject().observe(viewLifecycleOwner) { questions ->
            questions?.let {
                showQuestions(questions)
            }
        }
    }

    private fun disableButton(){
        binding?.button?.setEnabled(false)
    }

    private fun enableButton(){
        binding?.button?.setEnabled(true)
    }

    private fun handleCommand(event: SuitabilityViewModel.SuitabilityEffect) {
        // ProfileLoaded is the only effect handled.
        when (event) {
            is SuitabilityViewModel.SuitabilityEffect.ProfileLoaded -> {
                when (activity) {
                    is MainActivity -> {
                        openResultScreen(event.investorProfile, event.profileDescription)
                    }
                    else -> {
                        // When opened from "investor_profile", the host closes with OK instead of
                        // showing the result screen; any other origin shows the result.
                        when ((activity as SuitabilityActivity).requireOpenedFrom()) {
                            "investor_profile" -> {
                                goToSuitability()
                            }
                            else -> {
                                openResultScreen(event.investorProfile, event.profileDescription)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openResultScreen(investorProfile: String, profileDescription: String) {
        // Started on the activity with request code 2088, the code that onActivityResult matches.
        activity!!.startActivityForResult(
            SuitabilityAnsweredSuccessfulActivity.createIntent(
                activity!!,
                investorProfile,
                profileDescription
            ),
            2088
        )
    }

    private fun goToSuitability() {
        (activity as SuitabilityActivity).finishWithOk()
    }

    private fun loadQuestions() {
        viewModel.loadQuestions()
    }


    private fun showQuestions(questions: ArrayList<SuitabilityQuestion>) {
        // If questions arrive again while views already exist, the old views are removed and the
        // answers cleared. Stale selections then cannot count toward completion.
        if ((binding?.questionsContainer?.childCount ?: 0) > 0) {
            binding?.questionsContainer?.removeAllViews()
            viewModel.clearAnswers()
        }

        // Each question is appended at the end, then its options group right after it, so the
        // container alternates question and options. Index 0 is formatted as number 1.
        questions.indices.forEach { questionIndex ->
            val view =
                layoutInflater.inflate(
                    R.layout.view_suitability_question,
                    binding?.questionsContainer,
                    false
                )
            val question = view as TextView
            question.text = String.format(
                getString(R.string.suitability_description),
                questionIndex + 1, questions[questionIndex].description
            )
            binding?.questionsContainer?.addView(
                view,
                binding?.questionsContainer?.childCount!!,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            addQuestionOptions(questions[questionIndex])
        }
    }

    private fun addQuestionOptions(question: SuitabilityQuestion) {
        // One group per question makes its options mutually exclusive only within that question.
        val radioGroup = RadioGroup(context)
        question.options.indices.forEach { optionIndex ->
            val view =
                layoutInflater.inflate(
                    R.layout.view_suitability_option,
                    binding?.questionsContainer,
                    false
                )
            val option = question.options[optionIndex]
            val button = (view as RadioButton).apply {
                text = option.description
                setTextColor(
                    ContextCompat.getColor(
                        this@SuitabilityFragment.context!!,
                        R.color.suitability_option
                    )
                )
                // Fires on both checking and unchecking. Each change reports this option to the
                // view model and then recomputes the button state and this button's color.
                setOnCheckedChangeListener { _, isChecked ->
                    viewModel.selectOption(
                        question.id,
                        option.id
                    )
                    if(viewModel.isComplete()){
                        enableButton()
                    }else{
                        disableButton()
                    }
                    setTextColor(
                        ContextCompat.getColor(
                            this@SuitabilityFragment.context!!,
                            if (isChecked) R.color.suitability_option_selected else R.color.suitability_option
                        )
                    )
                }
            }
            // An 8dp spacer goes before each option and an extra 20dp after the last one. Three
            // options give 7 children: space, button, space, button, space, button, 20dp space.
            radioGroup.addView(Space(context).apply {
                minimumHeight = TextSizeHelper.dpToPx(this@SuitabilityFragment.context!!, 8f)
            })
            radioGroup.addView(button)
            if (optionIndex == question.options.lastIndex) {
                radioGroup.addView(Space(context).apply {
                    minimumHeight = TextSizeHelper.dpToPx(this@SuitabilityFragment.context!!, 20f)
                })
            }
        }
        binding?.questionsContainer?.addView(
            radioGroup,
            binding?.questionsContainer?.childCount!!,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Runs once per question, so the footer appears and loading is hidden as soon as the first
        // question's options are added.
        showFooter()
        showLoading(false)
    }

    /**
     * Showing is skipped if the dialog is already showing, and dismissing is skipped unless it is
     * visible. This avoids a duplicate show or a dismiss of an unshown dialog.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show(
                    activity!!.supportFragmentManager,
                    "suitability_loading_dialog"
                )
            }
        } else {
            if (loadingDialog.isVisible) {
                loadingDialog.dismiss()
            }
        }
    }

    private fun showFooter() {
        binding?.footer?.visibility = View.VISIBLE
    }

    /**
     * Values arrive untyped and are cast: error to Throwable? (null is skipped), loading and
     * sendingAnswers to Boolean.
     */
    private fun bindState(state: SuitabilityViewModel.State) {
        updateStateIfChanged("error", state.error) { error ->
            (error as Throwable?)?.let {
                showError(it)
            }
        }
        updateStateIfChanged("loading", state.loading) { loading ->
            showLoading(loading as Boolean)
        }
        updateStateIfChanged("sendingAnswers", state.sendingAnswers) { loading ->
            setButtonLoading(loading as Boolean)
        }
    }

    /**
     * Any host that is not a SuitabilityActivity is cast to MainActivity.
     */
    private fun showError(error: Throwable) {
        if (activity is SuitabilityActivity) {
            (activity as SuitabilityActivity).handleError(error)
        } else {
            (activity as MainActivity).reportError(error)
        }
    }

    /**
     * Clicks do nothing until the answers are complete; the analytics event is sent after
     * sendAnswers is requested.
     */
    private fun setupConfirmButton() {
        binding?.button?.setOnClickListener {
            if (canContinue()) {
                viewModel.sendAnswers()
                trackContinueClick()
            }
        }
    }

    /**
     * The host must extend BaseActivity or the cast throws.
     */
    private fun trackContinueClick() {
        (activity as BaseActivity).trackEventWithPage(
            "perfil do investidor",
            "clique",
            "resultado - continuar",
            "perfil do investidor",
            "perfil_investidor"
        )
    }

    private fun canContinue(): Boolean {
        return viewModel.isComplete()
    }

    /**
     * Driven by state.sendingAnswers, so the button spins while answers are being sent.
     */
    private fun setButtonLoading(loading: Boolean) {
        if (loading) {
            binding?.button?.startLoading()
        } else {
            binding?.button?.stopLoading()
        }
    }
}
