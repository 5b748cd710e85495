/*
 * Shows a fixed title and message from string resources in an inflated page layout, filling them
 * in once the view has been created.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.R

class KnowMoreThirdPageFragment : BaseFragment() {
    /**
     * Set in onCreateView and never cleared here; setTexts writes to it only when it is non-null.
     */
    private var binding: FifthPageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FifthPageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadContent()
    }

    private fun loadContent() {
        setTexts()
    }

    private fun setTexts() {
        // Both texts come from resources, so the page shows the same content every time it is
        // created.
        binding?.let {
            it.title.text = getString(R.string.know_more_third_page_title)
            it.message.text = getString(R.string.know_more_third_page_message)
        }
    }

    companion object {
        fun create() = KnowMoreThirdPageFragment()
    }
}
