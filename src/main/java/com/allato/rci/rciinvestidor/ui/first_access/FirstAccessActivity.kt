/*
 * Hosts the first-access flow, showing either FirstAccessFragment or NewPasswordFragment in one
 * container, chosen by the password request held in FirstAccessViewModel. The view model's
 * LiveData is observed from onCreate. Each emitted value goes through handlePasswordRequest to
 * showFragment, which reuses or creates the fragment and swaps it in. The toolbar is rebuilt on
 * every resume, and the held request is cleared only when the activity is destroyed for good.
 */
package com.allato.rci.rciinvestidor.ui.first_access

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import app.core.ActivityFirstAccessBinding
import app.core.BaseProgressActivity
import app.core.CustomAlertDialogFragment
import app.core.FirstAccessFragment
import app.core.NewPasswordFragment
import app.core.NewPasswordRequest

class FirstAccessActivity : BaseProgressActivity() {
    private lateinit var binding: ActivityFirstAccessBinding

    companion object Navigator {
        fun createIntent(context: Context) = Intent(context, FirstAccessActivity::class.java)
    }

    val viewModel: FirstAccessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFirstAccessBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setupViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish runs after the default back handling, so pressing back closes this activity even
        // when super only pops a fragment.
        finish()
    }

    override fun onDestroy() {
        // Skipped on configuration changes, so the held password request survives rotation but not
        // this activity.
        if (!isChangingConfigurations) viewModel.run {
            clearNewPassword()
        }
        super.onDestroy()
    }

    fun setupViews() {
        observeViewModel()
        setupClickListeners()
    }

    fun observeViewModel() {
        // LiveData delivers its current value on registration, so the request loaded by the view
        // model selects the first fragment right away.
        viewModel.newPassword.observe(this) { handlePasswordRequest(it) }
    }

    fun setupClickListeners() {
        binding.helpButton.setOnClickListener { navigateToHelp() }
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    fun handlePasswordRequest(newPasswordRequest: NewPasswordRequest?) {
        // Null leads to FirstAccessFragment and any request leads to NewPasswordFragment. The
        // factory runs on every emission, but showFragment discards the new instance when a
        // fragment with that tag already exists.
        if (newPasswordRequest == null) showFragment(FirstAccessFragment.create(), "first_access_how_to_invest_fragment")
        else showFragment(NewPasswordFragment.newInstance(), "first_access_new_password_fragment")
    }

    fun showHowToInvest() {
        with(supportActionBar!!) {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
        }
        showFragment(FirstAccessFragment.create(), "first_access_how_to_invest_fragment")
    }

    override fun showMessage(message: String) {
        showCloseAlert(message)
    }

    fun showFragment(newInstance: Fragment, tag: String) {
        // First looks for a back-stack entry named after the tag and, if one is found, re-adds the
        // fragment registered under that tag; that fragment must exist for the !! to hold.
        // Otherwise a new instance is added only when no current fragment carries the tag, so
        // repeated emissions don't stack copies.
        val fragCount = supportFragmentManager.backStackEntryCount
        for (time in 1..fragCount) {
            if (supportFragmentManager.getBackStackEntryAt(time - 1).name == tag) {
                addFragment(supportFragmentManager.findFragmentByTag(tag)!!, tag)
                return
            }
        }
        if (supportFragmentManager.fragments.none { it.tag == tag })
            addFragment(newInstance, tag)
    }

    fun addFragment(fragment: Fragment, tag: String) {
        // Already-added fragments are left alone, so re-showing the visible screen does nothing.
        // Otherwise replace swaps the container's content without adding a back-stack entry.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.fragment_container, fragment, tag)
                .commit()
        }
    }

    fun openMainActivity() {
        val intent = MainActivity.newIntent(this)
        // Passes the incoming intent's data URI on to MainActivity before this activity closes.
        intent.data = getIntent().data
        startActivity(intent)
        finish()
    }

    fun navigateToHelp() {
        hideKeyboard()
    }

    fun setupToolbar() {
        binding.toolbarLayout.toolbar.run {
            setNavigationIcon(R.drawable.ic_baseline_arrow_orange)
            // Called from onResume, so the toolbar is installed as the support action bar again
            // each time the activity comes back.
            setSupportActionBar(this)
            supportActionBar!!.run {
                title = ""
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    fun showCloseAlert(detail: String) {
        val dialog = CustomAlertDialogFragment.newInstance(
            getString(R.string.tx_alert), detail,
            getString(R.string.tx_close), null, "first_access_close_app"
        )

        dialog.show(
            supportFragmentManager,
            "first_access_close_app_dialog_fragment"
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home event still goes on to the superclass after finish.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
    }
}
