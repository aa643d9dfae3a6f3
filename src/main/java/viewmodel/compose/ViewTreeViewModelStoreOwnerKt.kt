package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * Among multiple [ViewModelStoreOwner]s, the [ViewModelStoreOwner]
 * for the current [LocalView] is found via [ViewTreeViewModelStoreOwner].
 */
@Composable
fun findViewTreeOwner(): ViewModelStoreOwner? {
  // Null when neither LocalView nor any of its ancestors has an owner attached.
  return LocalView.current.findViewTreeViewModelStoreOwner()
}
