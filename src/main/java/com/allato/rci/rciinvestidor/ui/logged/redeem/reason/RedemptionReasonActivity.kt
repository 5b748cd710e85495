/*
 * Lets the user pick one redemption reason from a loaded list and submit it. On every start the
 * activity asks RedemptionReasonViewModel to load the reasons and hands it the request read from
 * the launching intent. The view model answers through LiveData: a loading flag drives a dialog,
 * the reason list is drawn as radio buttons, and one-off actions either enable the submit button
 * or close the screen.
 */
package com.allato.rci.rciinvestidor.ui.logged.redeem.reason

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Space
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allato.rci.rciinvestidor.R
import app.core.ActivityRedemptionReasonBinding
import app.core.BaseActivity
import app.core.DimensionUtils
import app.core.LoadingDialogFragment
import app.core.RedemptionReason
import app.core.RedemptionReasonRequest

class RedemptionReasonActivity : BaseActivity() {

    companion object {
        /**
         * Extra key shared by createIntent and readRequestFromIntent; the request travels as a
         * Parcelable.
         */
        private const val KEY_REQUEST = "redemption_reason_answer_request"

        fun createIntent(
            context: Context,
            redemptionReasonRequest: RedemptionReasonRequest
        ): Intent {
            return Intent(context, RedemptionReasonActivity::class.java).apply {
                putExtra(KEY_REQUEST, redemptionReasonRequest)
            }
        }
    }

    private val viewModel: RedemptionReasonViewModel by viewModels()
    private lateinit var binding: ActivityRedemptionReasonBinding
    /**
     * Looks the dialog up by its tag first, so after recreation the fragment the fragment manager
     * already restored is reused instead of a second one being shown.
     */
    private val loadingDialog by lazy {
        (supportFragmentManager.findFragmentByTag("loading_dialog_redemption_reasons_activity")
                as? LoadingDialogFragment) ?: LoadingDialogFragment()
    }
    /**
     * The RadioGroup added by the last renderReasons call, kept so a later render can remove it
     * before adding its own.
     */
    private var renderedReasonsGroup: RadioGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedemptionReasonBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setUp()
    }

    private fun setUp() {
        setupToolbar()
        observeViewModel()
        setupListeners()
    }

    private fun observeViewModel() {
        viewModel.getStateSubject().observe(this) { state ->
            state?.let { showError(it) }
        }
        viewModel.getEventSubject().observe(this) { event ->
            processCommand(event)
        }
        viewModel.loading.observe(this) { isLoading ->
            isLoading?.let { updateLoading(it) }
        }
        viewModel.reasons.observe(this) { reasons ->
            reasons?.let { renderReasons(it) }
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun enableSubmitButton() {
        binding.submitButton.isEnabled = true
    }

    /**
     * Closes the screen directly and skips the default back handling in super.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Runs on every start, not only the first, so returning to the screen reloads the reasons and
     * renders them again. Loading starts before the request is set, but the request is only needed
     * once a click reaches submitReason.
     */
    override fun onStart() {
        super.onStart()
        viewModel.startLoading()
        readRequestFromIntent()
    }

    private fun readRequestFromIntent() {
        // Throws if the intent was not built by createIntent with a request, because the extra
        // would be null.
        @Suppress("DEPRECATION")
        viewModel.setRequest(intent.getParcelableExtra(KEY_REQUEST)!!)
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener(::handleSubmitClick)
    }

    private fun handleSubmitClick(v: View?) {
        viewModel.submitReason()
    }

    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show(supportFragmentManager, "loading_dialog_redemption_reasons_activity")
            }
        } else {
            if (loadingDialog.isVisible) {
                loadingDialog.dismiss()
            }
        }
    }

    private fun renderReasons(reasons: ArrayList<RedemptionReason>) {

        // A new group on each call; a RadioGroup keeps the RadioButtons added directly to it
        // mutually exclusive, so only one reason can be checked.
        val reasonsContainer = RadioGroup(this)

        for ((index, reason) in reasons.withIndex()) {

            // Inflated against optionsContainer only to get its layout params; false leaves it
            // unattached so it can be added to the group below.
            val reasonButton = (layoutInflater.inflate(
                    R.layout.view_suitability_option,
                    binding.optionsContainer,
                    false) as RadioButton).apply {
                this.text = reason.reason
                this.setTextColor(ContextCompat.getColor(this@RedemptionReasonActivity, R.color.suitability_option))
                this.setOnCheckedChangeListener { button, checked -> onReasonChecked(reason, button, checked) }
            }

            // Each button gets an 8dp spacer above it, and the last one also gets a 20dp spacer
            // below. Three reasons therefore give seven children: space, button, space, button,
            // space, button, space.
            val spacerBefore = Space(this).apply {
                this.minimumHeight = DimensionUtils.dpToPx(this@RedemptionReasonActivity, 8f)
            }

            reasonsContainer.addView(spacerBefore)
            reasonsContainer.addView(reasonButton)

            if (index == reasons.lastIndex) {
                val spacerAfter = Space(this).apply {
                    this.minimumHeight = DimensionUtils.dpToPx(this@RedemptionReasonActivity, 20f)
                }
                reasonsContainer.addView(spacerAfter)
            }
        }

        // Replaces the group of an earlier render, appended after whatever else optionsContainer holds.
        renderedReasonsGroup?.let { binding.optionsContainer.removeView(it) }
        renderedReasonsGroup = reasonsContainer
        binding.optionsContainer.addView(
                reasonsContainer,
                binding.optionsContainer.childCount,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // The loading dialog is hidden only now, after the buttons exist, rather than when the
        // list arrives.
        viewModel.onReasonsRendered()
    }

    private fun onReasonChecked(reason: RedemptionReason, button: CompoundButton, isChecked: Boolean) {
        // The group also reports the previously checked option as unchecked
        if (isChecked) {
            viewModel.onReasonSelected(reason.reason)
        }
    }

    /**
     * Finish arrives after a successful submit or when no reasons came back.
     */
    private fun processCommand(event: RedemptionReasonViewModel.Action) {
        when (event) {
            is RedemptionReasonViewModel.Action.Finish -> finish()
            is RedemptionReasonViewModel.Action.EnableSubmit -> enableSubmitButton()
        }
    }

    private fun showError(state: RedemptionReasonViewModel.State) {
        updateIfChanged("error", state.error) { error -> error?.let { logError(it) } }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.title_redeem)
            setNavigationIcon(ContextCompat.getDrawable(this@RedemptionReasonActivity, R.drawable.ic_baseline_arrow_orange))
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Slides the screen in from the bottom while the screen below stays put; onPause reverses
        // this with a slide out.
        overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.stay)
    }


    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.stay, R.anim.design_bottom_sheet_slide_out)
    }
}
