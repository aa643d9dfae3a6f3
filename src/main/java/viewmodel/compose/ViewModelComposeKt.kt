/*
 * Entry points for getting a ViewModel. createViewModel takes an explicit owner and can be called
 * outside composition. composeViewModel is composable and fills in the owner and extras from the
 * composition. Both hand off to ViewModelResolver.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

fun <VM: ViewModel> createViewModel(
  owner: ViewModelStoreOwner,
  kc: KClass<VM>,
  key: String?,
  factory: ViewModelProvider.Factory?,
  extras: CreationExtras,
): VM {
  return ViewModelResolver.resolveViewModel(owner, kc, key, factory, extras)
}

/**
 * Default arguments are evaluated in order, so extras can read the chosen owner. If no owner is
 * found, an IllegalStateException is thrown when the function is called.
 */
@Composable
fun <VM: ViewModel> composeViewModel(
  kc: KClass<VM>,
  owner: ViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent() ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
  key: String? = null,
  factory: ViewModelProvider.Factory? = null,
  extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
): VM {
  return ViewModelResolver.viewModelWithDefaults(kc, owner, key, factory, extras)
}
