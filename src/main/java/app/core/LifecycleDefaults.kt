/*
 * Lifecycle callbacks that ignore their listener and owner arguments and do nothing; @JvmStatic
 * lets Java call them as static methods of LifecycleDefaults instead of through INSTANCE.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

object LifecycleDefaults {

    @JvmStatic
    fun onCreate(listener: LifecycleEventListener, owner: LifecycleOwner) {}
    @JvmStatic
    fun onStart(listener: LifecycleEventListener, owner: LifecycleOwner) {}
    @JvmStatic
    fun onResume(listener: LifecycleEventListener, owner: LifecycleOwner) {}
    @JvmStatic
    fun onPause(listener: LifecycleEventListener, owner: LifecycleOwner) {}
    @JvmStatic
    fun onStop(listener: LifecycleEventListener, owner: LifecycleOwner) {}
}
