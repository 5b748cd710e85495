package app.core

import com.allato.rci.rciinvestidor.R

/**
 * Bottom sheet that explains how taxes affect the simulated values, with one button that closes
 * it.
 */
class SimpleDialogFragment : InfoDialogFragment() {

    override fun texts() = Triple<String?, String?, String?>(
        getString(R.string.simulation_tooltip_title), getString(R.string.simulation_tooltip_message), getString(R.string.bt_close)
    )

    companion object {
        fun create(): SimpleDialogFragment = SimpleDialogFragment()
    }
}
