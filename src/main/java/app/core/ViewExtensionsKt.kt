/*
 * Stores the owner on a view under the ViewTagIds.owner tag key.
 */
package app.core

import android.view.View

fun View.setViewOwner(owner: ViewOwner) {
    setTag(ViewTagIds.owner, owner)
}
