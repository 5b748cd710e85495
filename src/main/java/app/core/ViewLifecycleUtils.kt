package app.core

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Stores the given lifecycle owner as a tag on this view.
 *
 * @param viewLifecycleOwner lifecycle owner to store
 */
fun View.setViewLifecycleOwner(viewLifecycleOwner: LifecycleOwner?) = setTag(ViewTagKeys.VIEW_LIFECYCLE_OWNER, viewLifecycleOwner)
