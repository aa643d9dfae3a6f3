/*
 * A themed dialog together with a builder that takes an optional content view.
 */
package ui.widget2

import android.app.Dialog
import android.content.Context
import android.view.View

/** A dialog around one content view, made with its builder. */
class AbstractEventMonitor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /** Builds the dialog with the given theme and content view. */
    class BannerTitleBarDecorator(private val context: Context, private val themeResId: Int) {
        private var view: View? = null

        /**
         * Returns the builder so that calls can be chained.
         */
        fun setView(view: View): BannerTitleBarDecorator {
            this.view = view
            return this
        }

        /**
         * Each call makes a new dialog; without setView, the dialog gets no content view.
         */
        fun build(): AbstractEventMonitor {
            val dialog = AbstractEventMonitor(context, themeResId)
            view?.let { dialog.setContentView(it) }
            return dialog
        }
    }
}
