/*
 * Screen that shows the promo-code info layout, whose single button returns through the host
 * activity's goBack(). The binding is created in onCreateView and cleared in onDestroyView, so it
 * is non-null only while the view exists.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class MenuFragment : BaseFragment() {

  private var _binding: PromoCodeInfoBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = PromoCodeInfoBinding.inflate(inflater, container, false)
    return _binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding here releases the destroyed view hierarchy held by the fragment.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupClickListeners()
  }

  fun setupClickListeners() {
    // The cast requires the fragment to be hosted in MainActivity; any other host throws on click.
    _binding?.btUnderstand?.setOnClickListener {
      (activity as MainActivity).goBack()
    }
  }

  companion object Factory {
    fun create(): MenuFragment {
      return MenuFragment()
    }
  }
}
