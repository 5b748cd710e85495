/*
 * Supplies a fixed three-page ViewPager, inflating one layout per position and removing the page
 * view when the pager discards it. The second and third pages each wire one button to a
 * KnowMoreListener callback, so the host handles FAQ and go-to requests. Each page's view is also
 * its key object, which isViewFromObject matches by equality.
 */
package app.core

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomBorderlessTransparentUnderlineButton
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton

class KnowMorePagerAdapter constructor(private val context: Context, private val listener: KnowMoreListener) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val viewPager = container as ViewPager
        viewPager.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view: View
        // Position 0 has no button, and any position other than 0 or 1 gets the third layout;
        // getCount keeps positions within 0 through 2.
        when (position) {
            0 -> {
                view = inflater.inflate(R.layout.fragment_easy_car_know_more_first_page, container, false)
            }
            1 -> {
                view = inflater.inflate(R.layout.fragment_easy_car_know_more_second_page, container, false)
                // The button is bound in a later message on the current thread's looper, after the
                // view has been added to the container.
                Handler().post { bindFaqButton(view) }
            }
            else -> {
                view = inflater.inflate(R.layout.fragment_easy_car_know_more_third_page, container, false)
                Handler().post { bindGoToButton(view) }
            }
        }

        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (view == obj)
    }

    override fun getCount(): Int {
        return 3
    }

    private fun bindFaqButton(view: View) {
        val button = view.findViewById<CustomBorderlessTransparentUnderlineButton>(R.id.btFaq)
        // The ?. operator skips binding when no view with id btFaq is found.
        button?.setOnClickListener {
            this.listener.onFaqRequested()
        }
    }

    private fun bindGoToButton(view: View) {
        val button = view.findViewById<CustomPrimaryButton>(R.id.btGoTo)
        button.setOnClickListener {
            this.listener.onGoToRequested()
        }
    }

    interface KnowMoreListener {
        fun onFaqRequested()
        fun onGoToRequested()
    }
}
