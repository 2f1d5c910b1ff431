/*
 * Returns the fragment it was built with, unchanged, each time it is invoked as a zero-argument
 * function.
 */
package app.consultation

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentSupplier(private val fragment: Fragment) : Lambda<Any>(0), Function0<Any> {
        override fun invoke(): Any {
            return fragment
        }
    }
