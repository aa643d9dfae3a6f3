/*
 * Toggles a page container's visibility: attach() stores it, show() makes it VISIBLE, onRecycle()
 * makes it GONE; attach() must run first, as the field is lateinit.
 */
package state.view

import android.view.View
import android.widget.FrameLayout
import loading.page.PageLayout

class DefaultPageLayout : PageLayout {

    private lateinit var container: FrameLayout

    override fun onRecycle() {
        container.visibility = View.GONE
    }

    override fun attach(container: FrameLayout) {
        this.container = container
    }

    override fun show() {
        container.visibility = View.VISIBLE
    }

    override fun hide() {
        super.hide()
    }
}
