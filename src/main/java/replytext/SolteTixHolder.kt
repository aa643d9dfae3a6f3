/*
 * Holds one loading view and one presenter, each created lazily on first use. bind feeds the data
 * to the presenter, then hands the presenter's built model and provider to the view; getView and
 * reset act on that same view instance.
 */
package replytext

import android.content.Context
import android.view.View
import com.valreria.evdanix.chat.standarduikit.soltetix.view.SolteTixView
import chat.textloading.ReplyTextLoadingVMData
import chat.textloading.TextLoadingEnvironment
import chat.textloading.TextLoadingPresenter

class SolteTixHolder(
    private val context: Context
) {
    private val loadingView by lazy { createLoadingView() }

    private val presenter by lazy { createPresenter() }

    fun bind(vmData: ReplyTextLoadingVMData, environment: TextLoadingEnvironment?) {
        // presenter
        presenter.bind(vmData, environment)

        // VM data
        val uiModel = presenter.buildUiModel()
        val elementProvider = presenter.getProvider()

        // view
        loadingView.bind(uiModel, elementProvider)
    }

    fun getView(): View = loadingView

    fun reset() {
        // Only the view is reset here; the presenter keeps its last bound data until the next
        // bind.
        loadingView.reset()
    }

    private fun createLoadingView(): SolteTixView {
        return SolteTixView(context)
    }

    private fun createPresenter(): TextLoadingPresenter {
        return TextLoadingPresenter()
    }
}
