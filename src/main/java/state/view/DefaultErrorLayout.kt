/*
 * Shows a load-failure view inside a container. attach() inflates the default error layout into it
 * and keeps its empty-state widget and error-code text. showError() then fills both from an
 * ErrorInfo2 and wires the primary button to that info's action. Both widget fields are nullable
 * and reached through ?., so showError() before attach() changes nothing.
 */
package state.view

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.ee.bear.container.R
import com.bytedance.ee.bear.widgets.universedesign.SpaceEmptyState
import loading.page.ErrorInfo2
import loading.page.ErrorLayout
import view.ApiProxy

class DefaultErrorLayout : ErrorLayout {
    private var emptyState: SpaceEmptyState? = null
    private var descText: TextView? = null

    override fun hide() {
    }

    override fun showError(errorInfo: ErrorInfo2) {
        emptyState?.setImageRes(errorInfo.getIconRes())
        emptyState?.setDesc(errorInfo.getMessage())
        emptyState?.setVisibility(View.VISIBLE)
        emptyState?.setPrimaryText(errorInfo.getButtonTips())
        descText?.setText(errorInfo.getErrorCodeTips())
        // The error-code line is hidden when its tips are null or empty, so no blank line is left
        // below the empty state.
        descText?.setVisibility(
            if (errorInfo.getErrorCodeTips()
                    .isNullOrEmpty()
            ) View.GONE else View.VISIBLE
        )
        emptyState?.setPrimaryClickListener(PrimaryClickListener(errorInfo))
    }

    override fun attach(container: FrameLayout) {
        val view = ApiProxy.inflateView(
            LayoutInflater.from(container.context),
            R.layout.layout_default_error,
            container,
            true
        )
        emptyState = view.findViewById(R.id.facade_no_data_empty_state)
        descText = view.findViewById(R.id.err_code)
        hide()
    }

    private class PrimaryClickListener(private val errorInfo: ErrorInfo2) :
            View.OnClickListener {
        override fun onClick(view: View) {
            // A null action makes the click do nothing.
            errorInfo.getAction()?.invoke()
        }
    }
}
