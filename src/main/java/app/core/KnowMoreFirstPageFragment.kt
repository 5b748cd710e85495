/*
 * Shows the first know-more page. It inflates a view binding in onCreateView and fills the title
 * and message from string resources once the view exists. It drops the binding in onDestroyView so
 * the old view isn't kept.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.R

class KnowMoreFirstPageFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the null-checked calls skip updates
     * outside that window.
     */
    private var binding: FifthPageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FifthPageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        loadTexts()
    }

    private fun loadTexts() {
        showTexts()
    }

    private fun showTexts() {
        binding?.title?.text = getString(R.string.know_more_first_page_title)
        binding?.message?.text = getString(R.string.know_more_first_page_message)
    }

    companion object {

        /**
         * Builds the fragment without an arguments bundle, since it reads nothing from one.
         */
        fun create(): KnowMoreFirstPageFragment = KnowMoreFirstPageFragment()

    }
}
