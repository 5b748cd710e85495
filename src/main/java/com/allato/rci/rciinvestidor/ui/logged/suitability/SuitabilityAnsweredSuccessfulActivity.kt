/*
 * Shows the investor profile name and description passed in the launching intent after the
 * questionnaire is answered, logs the screen to Firebase Analytics and closes when the continue
 * button is pressed. The result is set to RESULT_OK as soon as onCreate runs, so the caller
 * receives OK whether the user leaves through continue, back or the up arrow. Callers build the
 * intent with createIntent, which supplies both extras.
 */
package com.allato.rci.rciinvestidor.ui.logged.suitability

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import app.core.ActivitySuccessfulBinding
import app.core.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R

class SuitabilityAnsweredSuccessfulActivity : app.core.BaseActivity() {

    private lateinit var binding: ActivitySuccessfulBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_OK)
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
                this,
                "Perfil do investidor - Resultado",
                null
        )

        binding = ActivitySuccessfulBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Both extras are read here and passed on as nullable values; showProfile rejects a
        // missing one with !!.
        showProfile(
                profileName = intent.getStringExtra(KEY_INVESTOR_PROFILE),
                description = intent.getStringExtra(KEY_PROFILE_DESCRIPTION)
        )
        initListeners()
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.title_suitability))
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        setResult(Activity.RESULT_OK)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showProfile(
            profileName: String?,
            description: String?
    ) {
        // Lowercases the whole name and then uppercases only its first character, so "ABC DEF"
        // becomes "Abc def". A missing extra throws a NullPointerException.
        binding.profileText.text = profileName!!.lowercase().capitalize()
        binding.descriptionText.text = description!!
    }

    private fun initListeners() {
        // Button click listeners
        setupContinueButton()
    }

    private fun setupContinueButton() {
        binding.continueButton.setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        // Sets RESULT_OK again before finishing, matching the result already set in onCreate.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private val KEY_INVESTOR_PROFILE = "investorProfile"
        private val KEY_PROFILE_DESCRIPTION = "profileDescription"

        fun createIntent(
                context: Context,
                investorProfile: String,
                profileDescription: String
        ): Intent {
            val intent = Intent(context, SuitabilityAnsweredSuccessfulActivity::class.java)
            intent.putExtra(KEY_INVESTOR_PROFILE, investorProfile)
            intent.putExtra(KEY_PROFILE_DESCRIPTION, profileDescription)
            return intent
        }
    }
}
