/*
 * Single-button screen in the account-opening flow: the layout is inflated through a binding, and
 * tapping its back button asks the host activity to restore its current step.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity

class OpenAccountBackFragment : BaseFragment() {

    private var binding: OpenAccountBackBinding? = null

    companion object {
        fun newInstance(): OpenAccountBackFragment {
            return OpenAccountBackFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpenAccountBackBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy when the view goes away; the later ?. calls on the binding
        // then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setBackClickListener() {
        // onBackClick casts the host, so this fragment must sit in an OpenAccountActivity or the
        // tap throws ClassCastException.
        binding?.backButton?.setOnClickListener(::onBackClick)
    }
    private fun onBackClick(view: View) {
        (activity as OpenAccountActivity).restoreCurrentStep()
    }

    private fun setupViews() {
        setBackClickListener()
    }



}
