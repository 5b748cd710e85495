/*
 * Shows a fixed information page with a car emoji image, a title and a message, all taken from app
 * resources. The view binding is created in onCreateView, filled in onViewCreated through
 * populateTexts, and released in onDestroyView.
 */
package app.core

import androidx.core.content.ContextCompat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allato.rci.rciinvestidor.R


class GoalKnowMoreFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window the safe calls
     * below do nothing.
     */
    private var binding: GoalsKnowMoreBinding? = null

    companion object {
        fun newInstance(): GoalKnowMoreFragment =
            GoalKnowMoreFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = GoalsKnowMoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateTexts()
    }

    private fun populateTexts() {

        binding?.image?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_emoji_carro))
        binding?.title?.text = getString(R.string.goal_know_more_page_one_title)
        binding?.message?.text = getString(R.string.goal_know_more_page_one_message)
    }
}
