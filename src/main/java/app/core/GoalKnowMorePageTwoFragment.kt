/*
 * Fills the shared know-more layout with page two's image, title and message once the view exists.
 * The binding lives only as long as the view, and bindContent runs from onViewCreated, so the
 * fragment is attached when bindContent reads the context.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.allato.rci.rciinvestidor.R

class GoalKnowMorePageTwoFragment : BaseFragment() {
    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    private var binding: GoalsKnowMoreBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = GoalsKnowMoreBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views that have been destroyed
        // while it sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    fun bindContent() {
        // context!! throws if the fragment is detached.
        binding?.image?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_emoji_viagem))
        binding?.title?.text = getString(R.string.goal_know_more_page_two_title)
        binding?.message?.text = getString(R.string.goal_know_more_page_two_message)
    }

    class Factory {
        fun newInstance(): GoalKnowMorePageTwoFragment = GoalKnowMorePageTwoFragment()
    }
}
