/*
 * Shows a first-access screen whose buttons go to the main screen, open an explanatory dialog, or
 * share a text message through the system chooser. The binding is created in onCreateView, used by
 * onViewCreated to attach the click listeners, and cleared in onDestroyView, so every access to it
 * is a null-safe call.
 */
package app.core

import androidx.core.app.ShareCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class FirstAccessFragment : HiltFragmentBase() {

    private var binding: FirstAccessBinding? = null

    private fun setupViews() {
        this.bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.homeButton?.setOnClickListener(this::onHomeClick)
        binding?.tooltipButton?.setOnClickListener(this::onTooltipClick)
        // The share button sits inside the nested investButton binding, so two null-safe hops are
        // needed to reach it.
        binding?.investButton?.shareButton?.setOnClickListener(this::onShareClick)
    }

    private fun onHomeClick(view: View) {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity before the main screen starts, so Back does not return here.
        activity?.finishAffinity()
        startActivity(MainActivity.newIntent(context!!))
    }

    private fun onTooltipClick(view: View) {
        showHowToInvestTooltip()
    }

    private fun onShareClick(view: View) {
        shareAccountData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FirstAccessBinding.inflate(inflater, container, false).run {
        // Kept so listeners can be bound once the view exists; onDestroyView sets it to null so
        // the fragment holds no views after they are gone.
        binding = this
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupViews()
    }

    private fun showHowToInvestTooltip() = InfoDialogFragment.newInstance(
        title = getString(R.string.first_access_how_to_invest_tooltip_title),
        message = getString(R.string.first_access_how_to_invest_tooltip_description),
        closeLabel = getString(R.string.bt_got_it),
    ).showDialog(childFragmentManager, "how_to_invest_info_dialog")

    private fun shareAccountData() {
        // With no attached activity the share is skipped without any message.
        activity?.let {
            ShareCompat.IntentBuilder(it)
                .setText(getString(R.string.share_rci_transfer_account_data_message))
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share_rci_transfer_account_data_title))
                .startChooser()
        }
    }

    companion object Factory {
        fun create(): FirstAccessFragment = FirstAccessFragment()
    }
}
