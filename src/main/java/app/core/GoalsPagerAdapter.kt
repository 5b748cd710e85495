package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GoalsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> GoalKnowMoreFragment.newInstance()
            1 -> GoalKnowMorePageTwoFragment.FACTORY.newInstance()
            2 -> GoalKnowMorePageThreeFragment.newInstance()
            else -> throw IllegalArgumentException()
        }
    }

    override fun getCount(): Int {
        // Must equal the number of positions handled in getItem, where any other position throws.
        return 3
    }

}
