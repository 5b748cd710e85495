/*
 * Shows a contact screen with three tappable rows. Two rows open the phone dialer with a
 * customer-service number taken from string resources, and the third opens the email-sending
 * screen. Every tap follows the same order: tint the row's children with the selected color,
 * launch the external screen, queue a reset to the unselected color, then send an analytics event
 * through the host activity. selectedLayout is the state that highlightSelected and clearSelection
 * share. The host is cast to MainActivity in several places, so this fragment only works inside
 * that activity.
 */
package app.core

import androidx.core.content.ContextCompat
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactFragment : BaseFragment() {

    /**
     * Created in onCreateView and set back to null in onDestroyView, so the fragment does not keep
     * the destroyed view hierarchy.
     */
    private var binding: ContactFragmentBinding? = null
    /**
     * Set by highlightSelected and read by clearSelection. It is never reset to null, so it keeps
     * pointing at the last row that was tapped.
     */
    private var selectedLayout: LinearLayout? = null

    companion object {
        fun newInstance() = ContactFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Runs on every resume, so the toolbar title is set again when the user returns from the
     * dialer or the email screen.
     */
    override fun onResume() {
        super.onResume()

        (this.activity as MainActivity).setToolbarTitle(getString(R.string.title_contact))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setup() {
        setupClickListeners()
    }

    /**
     * Called from onViewCreated, so binding is non-null here and the listeners are attached once
     * per view.
     */
    private fun setupClickListeners() {
        binding?.sacLayout?.setOnClickListener { onSacClick() }
        binding?.otherLocationsLayout?.setOnClickListener { onOtherLocationsClick() }
        binding?.emailLayout?.setOnClickListener { onEmailClick() }
    }

    private fun onSacClick() {
        highlightSelected(binding!!.sacLayout)

        dialNumber(getString(R.string.customerServiceNumber))

        // clearSelection posts the color resets, so the selected tint stays visible until those
        // queued runnables run after this handler returns.
        clearSelection()
        // Each row reports the same event and differs only in this label.
        trackContact("sac")
    }

    private fun onOtherLocationsClick() {
        highlightSelected(binding!!.otherLocationsLayout)

        dialNumber(getString(R.string.customerServiceNumberOtherLocations))

        clearSelection()
        trackContact("central de atendimento")
    }

    private fun onEmailClick() {
        highlightSelected(binding!!.emailLayout)

        openEmail()

        clearSelection()
        trackContact("email")
    }

    private fun highlightSelected(layout: LinearLayout) {
        selectedLayout = layout
        // Only direct children are tinted. getChildAt returns null for an index past the last
        // child, and there the type checks fail and the safe call skips setSelected.
        for (i in 0..layout.childCount) {
            val child = layout.getChildAt(i)
            // The context check keeps requireContext from throwing when the fragment is not
            // attached.
            if (child is TextView && context != null) {
                child.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_icon_selected))
            }
            if (child is ImageView && context != null) {
                child.setColorFilter(ContextCompat.getColor(requireContext(), R.color.menu_icon_selected))
            }
            child?.setSelected(true)
        }
    }

    private fun clearSelection() {
        selectedLayout?.let { layout ->
            for (i in 0..layout.childCount) {
                layout.getChildAt(i)?.apply {
                    setSelected(false)

                    if (this is TextView && this@ContactFragment.context != null) {
                        // The reset is posted to the child's own message queue instead of being
                        // applied at once.
                        post { resetTextColor(this) }
                    }

                    if (this is ImageView && this@ContactFragment.context != null) {
                        post { resetIconTint(this) }
                    }
                }
            }
        }
    }

    private fun resetTextColor(view: View) {
        (view as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_icon_unselected))
    }

    private fun resetIconTint(view: View) {
        (view as ImageView).setColorFilter(ContextCompat.getColor(requireContext(), R.color.menu_icon_unselected))
    }

    /**
     * resetInactivityTimer runs before the external screen is launched. ACTION_DIAL only pre-fills
     * the number in the dialer and does not place the call.
     */
    private fun dialNumber(phoneNumber: String) {
        (this.activity as MainActivity).resetInactivityTimer()
        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)).also {
            startActivity(it)
        }
    }

    private fun openEmail() {
        (this.activity as MainActivity).resetInactivityTimer()
        startActivity(SendEmailActivity.createIntent(requireActivity()))
    }

    /**
     * Only the third argument changes between rows; the other four are fixed strings.
     */
    private fun trackContact(interactionType: String) {
        (activity as MainActivity).trackEventWithPage(
            "contato",
            "clique",
            interactionType,
            "contato",
            "contato"
        )
    }
}
