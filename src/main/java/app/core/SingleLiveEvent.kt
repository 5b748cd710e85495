/*
 * LiveData that delivers each set value at most once. setValue marks the value pending, and an
 * observer forwards it only if it clears that mark first. As a result, a consumed value is never
 * replayed, and with several observers only one receives it.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()

        super.observe(owner, Observer<T> { it ->
            // Forward the value only while it is still pending
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(value: T?) {
        // Set before super.setValue dispatches, so the observer wrappers see the value as pending.
        pending.set(true)
        super.setValue(value)
    }
}
