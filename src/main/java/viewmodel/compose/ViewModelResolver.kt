/*
 * Builds a ViewModelProvider for an owner and returns the ViewModel of the requested class from
 * that owner's store, optionally under a key. viewModelWithDefaults is the composable form and
 * takes its missing arguments from the composition.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal object ViewModelResolver {

  fun <VM : ViewModel> resolveViewModel(
    owner: ViewModelStoreOwner,
    kc: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
  ): VM {
    // An explicit factory wins, then the owner's default factory. Both of these use the given
    // extras. Otherwise the provider is built from the owner alone, and the extras are not passed
    // on.
    val provider = when {
      factory != null -> ViewModelProvider.create(owner.viewModelStore, factory, extras)
      owner is HasDefaultViewModelProviderFactory -> ViewModelProvider.create(
        owner.viewModelStore,
        owner.defaultViewModelProviderFactory,
        extras
      )
      else -> ViewModelProvider.create(owner)
    }
    // Repeated calls with the same class, or the same key, on one store return the same stored
    // instance.
    return if (key != null) provider.get(key, kc) else provider.get(kc)
  }

  @Composable
  fun <VM : ViewModel> viewModelWithDefaults(
    kc: KClass<VM>,
    owner: ViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent() ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
  ): VM {
    return resolveViewModel(owner, kc, key, factory, extras)
  }
}
