package loading.page

import android.widget.FrameLayout

/**
 * The page's own content in the page-state container, shown once the page has loaded.
 */
interface PageLayout {
    fun attach(container: FrameLayout)

    fun show()

    /** Leaves the page as it is; a layout that must hide its content overrides this. */
    fun hide() {}

    fun onRecycle()
}
