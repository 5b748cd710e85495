package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.o_2

class GoalsPagerAdapter(fm: FragmentManager) : o_2(fm, 1) {
    override fun q(position: Int): Fragment {
        return when (position) {
            0 -> GoalKnowMoreFragment.newInstance()
            1 -> GoalKnowMorePageTwoFragment.newInstance()
            2 -> GoalKnowMorePageThreeFragment.newInstance()
            else -> throw IllegalArgumentException()
        }
    }

    override fun d(): Int {
        // Must equal the number of positions handled in q, where any other position throws.
        return 3
    }

}
