/*
 * Chooses the ViewModelProvider.Factory. It resolves the lazy owner and uses that owner's default
 * factory, falling back to the fragment's own default factory when the owner provides none.
 */
package app.consultation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelFactorySupplier(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>,
    ) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            // The as? cast turns an owner without a default factory into null.
            val factoryPromise: HasDefaultViewModelProviderFactory? = owner.value as? HasDefaultViewModelProviderFactory
            return factoryPromise?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
