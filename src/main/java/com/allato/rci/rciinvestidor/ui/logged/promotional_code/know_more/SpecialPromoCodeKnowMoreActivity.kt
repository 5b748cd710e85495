/*
 * Shows its info layout as a bottom sheet: onResume slides it in over the previous screen, and
 * onPause slides it out. onCreate must assign the binding before setupToolbar reads it. The close
 * icon, the home item and the back button all end the screen by calling finish.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import app.core.BaseActivity
import app.core.SpecialPromoCodeKnowMoreBinding
import com.allato.rci.rciinvestidor.R

/**
 * Same bottom-sheet screen as PromotionalCodeKnowMoreActivity, but built on BaseActivity
 * with its own binding. It has no createIntent helper.
 */
class SpecialPromoCodeKnowMoreActivity : BaseActivity() {

    private lateinit var binding: SpecialPromoCodeKnowMoreBinding

    /**
     * The companion is empty, so callers build the intent for this activity themselves.
     */
    companion object {
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.stay)
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.stay, R.anim.design_bottom_sheet_slide_out)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpecialPromoCodeKnowMoreBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setupToolbar()
    }

    fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_close)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is routed to finish, but the method still returns the superclass result rather than
        // true.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}
