/*
 * Shows a contact dialog with four buttons. Two of them dial phone numbers taken from string
 * resources, one opens an email composer addressed to a resource-defined address, and one closes
 * the dialog. Callers create an instance and call showDialog with a fragment manager. The fragment
 * inflates its layout in onCreateView, then wires the click listeners in onViewCreated using the
 * binding set there. Each outgoing action goes through startActivity and catches the failure, so a
 * missing app leaves the dialog open.
 */
package app.core

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.allato.rci.rciinvestidor.R

class ContactDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated; reading it before onCreateView runs
     * throws, because it is lateinit.
     */
    private lateinit var binding: ContactDialogBinding

    companion object

    /**
     * Adds this fragment to a new transaction under the given tag and commits it; with a null
     * manager it returns without showing anything.
     */
    fun showDialog(fragmentManager: FragmentManager?, tag: String) {
        val ft: FragmentTransaction = fragmentManager?.beginTransaction() ?: return
        ft.add(this, tag)
        ft.commit()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it sits in onCreate; it pairs the
        // no-title flag with the app's custom dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomAlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        binding = ContactDialogBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.customerService.setOnClickListener {
            onCustomerServiceClick(it)
        }

        binding.otherLocations.setOnClickListener {
            onOtherLocationsClick(it)
        }

        binding.email.setOnClickListener {
            onEmailClick(it)
        }

        binding.dismiss.setOnClickListener {
            onDismissClick(it)
        }
    }

    /**
     * Both phone buttons differ only in the string resource they pass to dialPhone.
     */
    private fun onCustomerServiceClick(view: View) {
        val phoneNumber = getString(R.string.customerServiceNumber)
        dialPhone(phoneNumber)
    }

    private fun onOtherLocationsClick(view: View) {
        val phoneNumber = getString(R.string.customerServiceNumberOtherLocations)
        dialPhone(phoneNumber)
    }

    private fun onEmailClick(view: View) {
        sendEmail()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = "*/*"
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.rci_contact_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_email_subject))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No email app is installed; the dialog stays open.
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still places the
     * call. Any exception from building or starting the intent is swallowed, so a tap can do
     * nothing at all.
     */
    private fun dialPhone(phoneNumber: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
            startActivity(intent)
        } catch (e: Exception) {
            // ignored
        }
    }
}
