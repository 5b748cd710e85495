/*
 * Shows the third info page about goals, with a fixed image, title and message taken from
 * resources. The binding is inflated in onCreateView, filled in onViewCreated and cleared in
 * onDestroyView.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.allato.rci.rciinvestidor.R

class GoalKnowMorePageThreeFragment : BaseFragment() {

    /**
     * The binding is nullable so the view can be released while the fragment object stays alive,
     * for example on the back stack.
     */
    private var binding: GoalsKnowMoreBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?{
        binding = GoalsKnowMoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent(){
        // context!! means this must run only while the fragment is attached, which holds from
        // onViewCreated on.
        binding?.image?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_emoji_casa))
        binding?.title?.text = getString(R.string.goal_know_more_page_three_title)
        binding?.message?.text = getString(R.string.goal_know_more_page_three_message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance(): GoalKnowMorePageThreeFragment {
            return GoalKnowMorePageThreeFragment()
        }
    }
}
