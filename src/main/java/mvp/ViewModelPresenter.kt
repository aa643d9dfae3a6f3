package mvp

import android.content.Context
import android.view.ViewGroup
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedLayoutListener

/**
 * A meeting view driven by its view model ([viewModel]): it shows in [container], is told of each
 * UI state of type [S] the view model gives it ([dispatchUiState] calls [onUiStateChanged]), and
 * follows the meeting screen's lifecycle, back key and immersed layout. [key] names the meeting,
 * [getCreatingId] the user it was made for; [host] is the meeting screen that holds it.
 */
abstract class ViewModelPresenter<VM : Any, S>(
    val key: String,
    private val creatingId: String,
    val viewModel: VM,
    val container: ViewGroup?,
    host: Any?,
) : ImmersedLayoutListener {
    private var uiState: S? = null

    val context: Context?
        get() = container?.context

    fun getCreatingId(): String = creatingId

    /** The last UI state the view model gave, or null before the first. */
    fun getUiState(): S? = uiState

    /** Takes the view model's new UI state and tells [onUiStateChanged]. */
    fun dispatchUiState(state: S) {
        uiState = state
        onUiStateChanged(state)
    }

    abstract fun onUiStateChanged(data: Any?)

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {
        uiState = null
    }

    /** True when the back key was handled here. */
    open fun onBackPressed(): Boolean = false

    override fun onLayoutImmersed(composer: ImmersedComposer) {}

    override fun onLayoutNonImmersed() {}
}
