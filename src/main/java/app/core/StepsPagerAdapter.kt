/*
 * Supplies a fixed five-page pager, creating a fresh fragment for each position from 0 to 4. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class StepsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 5

    override fun getItem(position: Int): Fragment {
        // getCount must match these branches, because any position outside 0..4 throws
        // IllegalArgumentException.
        return when (position) {
            0 -> KnowMoreFirstPageFragment.create()
            1 -> KnowMoreSecondPageFragment.newInstance()
            2 -> KnowMoreThirdPageFragment.create()
            3 -> KnowMoreFourthPageFragment.newInstance()
            4 -> FifthPageFragment.newInstance()
            else -> throw IllegalArgumentException()
        }
    }
}
