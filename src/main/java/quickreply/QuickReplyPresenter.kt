/*
 * Connects a QuickReplyViewModel to a QuickReplyView, creating both lazily on first use; the view
 * is built from the constructor's Context. bind passes the data and listener to the view model
 * first. It then hands the view model's built UI model and click listener to the view. getView
 * returns the same view instance on every call, before or after bind.
 */
package quickreply

import android.content.Context
import android.view.View
import com.valreria.evdanix.chat.standarduikit.quickreply.view.QuickReplyView
import com.valreria.evdanix.chat.standarduikit.quickreply.viewmodel.QuickReplyItemListener
import com.valreria.evdanix.chat.standarduikit.quickreply.viewmodel.QuickReplyVMData
import com.valreria.evdanix.chat.standarduikit.quickreply.viewmodel.QuickReplyViewModel

class QuickReplyPresenter(context: Context) {

    /**
     * Kotlin's lazy uses synchronized initialization by default. The Context stays captured until
     * the view is first requested.
     */
    private val quickReplyView = lazy { createQuickReplyView(context) }

    private val viewModel = lazy { createViewModel() }

    fun getView(): View {
        return getQuickReplyView()
    }

    // region: getters
    private fun getQuickReplyView(): QuickReplyView {
        return quickReplyView.value
    }

    private fun getViewModel(): QuickReplyViewModel {
        return viewModel.value
    }

    // endregion

    // region: factory pattern
    private fun createViewModel(): QuickReplyViewModel {
        return QuickReplyViewModel()
    }

    private fun createQuickReplyView(context: Context): QuickReplyView {
        return QuickReplyView(context)
    }
    // endregion

    // region: presenter provided functions
    fun bind(data: QuickReplyVMData, listener: QuickReplyItemListener?) {
        // The view model is bound first, so buildUiModel and getClickListener are called only
        // after it holds the new data and listener.
        getViewModel().bind(data, listener)
        getQuickReplyView().bindData(getViewModel().buildUiModel(), getViewModel().getClickListener())
    }
    // endregion

}
