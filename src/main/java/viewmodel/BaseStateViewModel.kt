/*
 * Requires each subclass to expose one UI state value of its type.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.ss.vc.ez_mvvm.IUIState

/** A view model that shows its screen through one UI state, which its view reads. */
abstract class BaseStateViewModel<T : IUIState> : ViewModel() {
    abstract val uiState: T
}
