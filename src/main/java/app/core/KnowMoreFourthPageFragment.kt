/*
 * Shows one static page whose title and message come from string resources. The binding is created
 * in onCreateView, filled in onViewCreated and cleared in onDestroyView. The nullable accesses
 * therefore skip any call made while no view exists.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.R

class KnowMoreFourthPageFragment : BaseFragment() {
    /**
     * Holds the inflated layout only while the view exists.
     */
    private var binding: FifthPageBinding? = null

    companion object {
        fun newInstance(): KnowMoreFourthPageFragment = KnowMoreFourthPageFragment()
    }

    private fun populateContent() {
        bindTexts()
    }

    private fun bindTexts() {
        binding?.title?.text = getString(R.string.know_more_fourth_page_title)
        binding?.message?.text = getString(R.string.know_more_fourth_page_message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FifthPageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateContent()
    }
}
