/*
 * Shows the easy car screen, whose link calls resetToBrandProgram on the hosting EasyCarActivity.
 * The binding exists only between onCreateView and onDestroyView, and onViewCreated wires the
 * click listener. The cast fails if the fragment is hosted by any other activity.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity

class EasyCarFragment : BaseFragment() {

    private var binding: FragmentEasyCarBinding? = null

    companion object {
        fun create() = EasyCarFragment()
    }

    private fun openEasyCarScreen(it: View){
        (requireActivity() as EasyCarActivity).resetToBrandProgram()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEasyCarBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be freed while the fragment
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupClickListener() {
        binding?.run {
            // The link view is nullable, so without it no listener is set.
            linkToEasyCarApp?.setOnClickListener {
                openEasyCarScreen(it)
            }
        }
    }

    private fun setupViews() {
        setupClickListener()
    }
}
