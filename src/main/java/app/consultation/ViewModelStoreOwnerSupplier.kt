/*
 * Casts whatever its producer returns to ViewModelStoreOwner; a result that is not an owner throws
 * ClassCastException.
 */
package app.consultation

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreOwnerSupplier(private val ownerProducer: Function0<Any>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
        override fun invoke(): ViewModelStoreOwner {
            return ownerProducer.invoke() as ViewModelStoreOwner
        }
    }
