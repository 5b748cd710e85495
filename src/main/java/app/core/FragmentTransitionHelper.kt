/*
 * Fragment transition helpers. They provide a default implementation and a platform implementation
 * that is built by reflection and is null if it cannot be built. They also remove name mappings
 * whose target view is missing, and set one visibility on a list of views.
 */
package app.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransitionImpl

object FragmentTransitionHelper {
    @JvmField
    val DEFAULT_IMPL: FragmentTransitionImpl = DefaultTransitionImpl()
    @JvmField
    val PLATFORM_IMPL: FragmentTransitionImpl? = createImpl()

    @JvmStatic
    fun prepareSharedElements(
        inFragment: Fragment,
        outFragment: Fragment,
        isPop: Boolean,
        sharedElements: StringArrayMap<String, View?>,
        isOverlap: Boolean
    ) {
        if (isPop) {
            outFragment.enterTransitionCallback
        } else {
            inFragment.enterTransitionCallback
        }
    }

    @JvmStatic
    fun StringArrayMap<String, String>.removeUnmatchedNames(namedViews: StringArrayMap<String, View>) {
        // Walks from the end so that removeAt does not shift entries not yet visited. For example,
        // removing index 3 of 5 leaves indexes 0 to 2 unchanged for the next steps.
        for (i in size - 1 downTo 0) {
            if (!namedViews.containsKey(valueAt(i))) {
                removeAt(i)
            }
        }
    }

    @JvmStatic
    fun setViewsVisibility(
        views: List<View>,
        visibility: Int
    ) {
        for (view in views) {
            view.visibility = visibility
        }
    }

    // Returns null when the implementation cannot be instantiated.
    private fun createImpl(): FragmentTransitionImpl? {
        return try {
            val clazz = SupportTransitionImpl::class.java as Class<FragmentTransitionImpl>
            // Any reflection failure, such as a missing or inaccessible no-argument constructor,
            // is caught below.
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            null
        }
    }
}
