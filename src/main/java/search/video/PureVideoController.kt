/*
 * Wraps a lazily created PureVideoView and PureVideoVm, so getView before any bind returns a view
 * with no data. bind hands data and dependency to the view model, then pushes the built UI state
 * and presenter into the view.
 */
package search.video

import android.content.Context
import android.view.View
import com.valreria.evdanix.chat.standarduikit.search.view.PureVideoView
import com.valreria.evdanix.chat.standarduikit.search.vm.PureVideoVMDependency
import com.valreria.evdanix.chat.standarduikit.search.vm.PureVideoVmData
import com.valreria.evdanix.chat.standarduikit.search.vm.PureVideoVm

class PureVideoController(private val context: Context) {
    private val viewModel = lazy { createViewModel() }
    private val videoView = lazy { createVideoView() }
    /**
     * Holds whatever the last bind passed; release does nothing while it is still null.
     */
    private var dependency: PureVideoVMDependency? = null

    private fun getVideoView() = videoView.value

    private fun getViewModel() = viewModel.value

    private fun createViewModel(): PureVideoVm {
        return PureVideoVm()
    }

    private fun createVideoView(): PureVideoView {
        return PureVideoView(context)
    }

    fun bind(data: PureVideoVmData, dependency: PureVideoVMDependency?) {
        this.dependency = dependency
        getViewModel().bind(data, dependency)
        val (uiState, presenter) = getViewModel().buildUiState() to getViewModel().getUiPresenter()
        getVideoView().submitData(uiState, presenter)
    }

    fun getView(): View {
        return getVideoView()
    }

    fun release() {
        dependency?.resetLastMessageId()
    }
}
