/*
 * Displays a static information page that fills a title and a message from string resources. The
 * binding is created in onCreateView and used by setup from onViewCreated. It is released in
 * onDestroyView, so setTexts has an effect only while the view exists.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KnowMoreSecondPageFragment : BaseFragment() {

    /**
     * Null outside the view's lifetime, when the safe calls in setTexts do nothing.
     */
    private var binding: FifthPageBinding? = null

    companion object {
        fun newInstance() = KnowMoreSecondPageFragment()
    }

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

        setup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setup() {
        setTexts()
    }

    private fun setTexts() {
        binding?.title?.text = getString(R.string.know_more_second_page_title)
        binding?.message?.text = getString(R.string.know_more_second_page_message)
    }
}
