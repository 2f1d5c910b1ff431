/*
 * Supplies CreationExtras for creating a ViewModel from a lazily resolved owner; reading
 * lazyOwner.value initializes that owner on the first call.
 */
package app.consultation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class CreationExtrasSupplier(private val lazyOwner: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            val owner: ViewModelStoreOwner? = lazyOwner.value
            // A null owner, or one that has no default factory, gets CreationExtras.Empty.
            return (if (owner is HasDefaultViewModelProviderFactory) owner as HasDefaultViewModelProviderFactory? else null)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
