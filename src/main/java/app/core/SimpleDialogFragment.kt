package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.allato.rci.rciinvestidor.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that explains how taxes affect the simulated values, with one button that closes
 * it.
 */
class SimpleDialogFragment : BottomSheetDialogFragment() {

    private var binding: FragmentInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleTextView?.text = getString(R.string.simulation_tooltip_title)
        binding?.messageTextView?.text = getString(R.string.simulation_tooltip_message)
        binding?.positiveButton?.text = getString(R.string.bt_close)
        binding?.positiveButton?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.negativeButton?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showDialog(fragmentManager: FragmentManager, tag: String) {
        show(fragmentManager, tag)
    }

    companion object {
        fun create(): SimpleDialogFragment = SimpleDialogFragment()
    }
}
