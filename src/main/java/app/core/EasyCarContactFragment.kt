/*
 * Shows a contact screen with three tappable views: two dial customer-service numbers read from
 * string resources, and one opens SendEmailActivity. The view binding is created in onCreateView
 * and cleared in onDestroyView. The click listeners are attached in onViewCreated, so they exist
 * only while a view exists.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailActivity

class EasyCarContactFragment : BaseFragment() {

  private var binding: EasyCarContactBinding? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = EasyCarContactBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Nulling the binding here stops the fragment, which can outlive its view, from holding the
    // destroyed views.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  private fun setupViews() {
    setClickListeners()
  }

  private fun setClickListeners() {
    binding?.otherLocationsView?.setOnClickListener {
      getString(R.string.customerServiceNumberOtherLocations).let { dialPhoneNumber(it) }
    }

    binding?.customerServiceView?.setOnClickListener {
      dialPhoneNumber(getString(R.string.customerServiceNumber))
    }

    binding?.emailView?.setOnClickListener { openSendEmail() }
  }

  private fun openSendEmail() {
    val context = requireActivity()
    val intent = SendEmailActivity.createIntent(context)
    startActivity(intent)
  }

  private fun dialPhoneNumber(phoneNumber: String) {
    // ACTION_DIAL only fills the dialer with the number, and the user must still place the call.
    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
    startActivity(intent)
  }

  companion object {
    private val FRAGMENT_TAG = "FRAGMENT_EASY_CAR_CONTACT"

    fun newInstance(): EasyCarContactFragment {
      return EasyCarContactFragment()
    }

    fun getTag(): String {
      return FRAGMENT_TAG
    }
  }
}
