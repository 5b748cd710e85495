/*
 * Shows one static page of text, with its title and message filled from string resources. The
 * binding lives only between onCreateView and onDestroyView. bindTexts runs from onViewCreated,
 * when the binding is set.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.R

class FifthPageFragment : BaseFragment() {

    private var binding: FifthPageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FifthPageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view and would otherwise keep the old views
        // alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        bindTexts()
    }

    private fun bindTexts() {
        binding?.title?.text = getString(R.string.know_more_fifth_page_title)
        binding?.message?.text = getString(R.string.know_more_fifth_page_message)
    }

    companion object {
        fun newInstance(): FifthPageFragment {
            return FifthPageFragment()
        }
    }
}
