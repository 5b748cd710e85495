/*
 * Shows a static info screen as a bottom sheet that slides up over the previous screen and slides
 * back down when it closes. onCreate inflates the binding and then sets up the toolbar, whose
 * close icon, like the back button, ends the activity through finish. createIntent gives callers
 * the intent that starts it.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import app.core.BaseActivity
import app.core.PromotionalCodeKnowMoreBinding
import com.allato.rci.rciinvestidor.R

class PromotionalCodeKnowMoreActivity : BaseActivity() {

    private lateinit var binding: PromotionalCodeKnowMoreBinding

    companion object {
        /**
         * The intent carries no extras, so the screen shows the same content whichever caller
         * opens it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PromotionalCodeKnowMoreActivity::class.java)
        }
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
        // Calls finish directly instead of super, so the back button and the toolbar close icon
        // end the screen the same way.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromotionalCodeKnowMoreBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setupToolbar()
    }

    fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_close)
        // setSupportActionBar must run before the two supportActionBar!! calls below, or they
        // throw on a null action bar.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
