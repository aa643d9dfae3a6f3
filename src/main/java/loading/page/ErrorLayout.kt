package loading.page

import android.widget.FrameLayout

/**
 * What a page shows when it fails to load.
 */
interface ErrorLayout {
    fun attach(container: FrameLayout)

    fun showError(errorInfo: ErrorInfo2)

    fun hide()
}
