/*
 * Finds the ViewModelStoreOwner for Compose code. A value provided through the private composition
 * local wins; otherwise the owner is looked up from the hosting view tree, and the result may be
 * null.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
  private val ownerState: ProvidableCompositionLocal<ViewModelStoreOwner?> = compositionLocalOf { null }

  @Composable
  fun getCurrent(): ViewModelStoreOwner? {
    return ownerState.current ?: findViewTreeOwner()
  }
}
