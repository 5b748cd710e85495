/*
 * Stores owner as a keyed view tag under ig3.a; passing null sets that tag to null.
 */
package app.core

import android.view.View
import app.core.dv4
import app.core.ig3

fun View.setViewTag(owner: dv4?) {
	setTag(ig3.a, owner)
}
