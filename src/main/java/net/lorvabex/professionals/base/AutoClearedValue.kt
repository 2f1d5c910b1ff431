/*
 * Backs a property delegate whose value is dropped whenever a fragment's view is destroyed. On
 * fragment creation it watches the fragment's view-lifecycle owner and adds a clearing observer to
 * each new view lifecycle. After that view dies, reads through getValue fail until setValue is
 * called again.
 */
package net.lorvabex.professionals.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) {

    var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Drop the value whenever the fragment's view is destroyed
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(ClearOnDestroyObserver())
                }
            }
        })
    }

    operator fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        // Reading before the first set, or after the view was destroyed, throws
        // IllegalStateException.
        return value
            ?: error("should never call auto-cleared-value get when it might not be available")
    }

    operator fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        this.value = value
    }

    inner class ClearOnDestroyObserver : DefaultLifecycleObserver {
        override fun onDestroy(lifecycleOwner: LifecycleOwner) {
            value = null
        }
    }
}
