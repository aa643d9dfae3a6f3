/*
 * Wraps one CommonButton view and one CommonButtonPresenter, each created lazily on first use.
 * bind hands the data and callback to the presenter, then reads the presenter's key and event
 * listener and binds them to the button. getView returns that same button, creating it if needed.
 */
package ui.commonbutton

import android.content.Context
import android.view.View
import chat.commonbutton.CommonButtonCallback
import chat.commonbutton.CommonButtonPresenter
import chat.commonbutton.CommonButtonVMData
import com.valreria.evdanix.chat.standarduikit.commonbutton.view.CommonButton

internal class ButtonPanel(
    context: Context
) {
    /**
     * The constructor context is captured here, so the button is built only when bind or getView
     * first needs it.
     */
    private val buttonLazy = lazy { createButton(context) }
    private val presenterLazy = lazy { createPresenter() }
    private val button: CommonButton
        get() = buttonLazy.value
    private val presenter: CommonButtonPresenter
        get() = presenterLazy.value


    private fun createPresenter() = CommonButtonPresenter()

    private fun createButton(context: Context) = CommonButton(context)

    fun bind(
        data: CommonButtonVMData,
        callback: CommonButtonCallback?
    ) {
        // The presenter is bound first, so the key and listener below are read after it holds the
        // new data.
        presenter.bind(data, callback)
        val key = presenter.buildKey()
        val listener = presenter.getEventListener()
        button.bind(key, listener)
    }

    fun getView(): View {
        return button
    }
}
