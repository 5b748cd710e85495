/*
 * Shows two buttons whose clicks ask the host activity to open its FAQ or its contact action. The
 * binding exists only between onCreateView and onDestroyView. The host must be a MainActivity,
 * because both click handlers cast to it.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class MainActionsFragment : BaseFragment() {
    companion object {
        fun create(): MainActionsFragment {
            return MainActionsFragment()
        }
    }

    private var binding: MainActionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = MainActionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun onPrimaryClick(view: View) {
        val activity = activity as MainActivity
        activity.openFaq()
    }

    private fun onSecondaryClick(view: View) {
        val activity = activity as MainActivity
        activity.contact()
    }

    /**
     * Called from onViewCreated after inflation; before that the safe calls would silently skip
     * the listeners.
     */
    private fun setupClickListeners() {
        binding?.primaryButton?.setOnClickListener(::onPrimaryClick)
        binding?.secondaryButton?.setOnClickListener(::onSecondaryClick)
    }
}
