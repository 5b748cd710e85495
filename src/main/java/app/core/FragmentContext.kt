/*
 * Pairs a fragment with an activity so both can be passed as one value.
 */
package app.core

import android.app.Activity
import androidx.fragment.app.Fragment

class FragmentContext(val fragment: Fragment, val activity: Activity)
