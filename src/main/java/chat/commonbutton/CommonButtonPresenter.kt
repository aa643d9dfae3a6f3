/*
 * bind stores the data and the callback; the key and the listener read them only when used.
 */
package chat.commonbutton

import android.view.View

/** Holds a common button's data and callback, and turns them into its key and click listener. */
class CommonButtonPresenter {
    private var data: CommonButtonVMData? = null
    private var callback: CommonButtonCallback? = null

    fun bind(data: CommonButtonVMData, callback: CommonButtonCallback?) {
        this.data = data
        this.callback = callback
    }

    fun buildKey(): CommonButtonKey {
        val current = data
        // Before any bind, the key has empty text and is disabled.
        return CommonButtonKey(current?.text.orEmpty(), current?.enabled ?: false)
    }

    /** A tap on a disabled or unbound button tells nobody. */
    fun getEventListener(): View.OnClickListener = View.OnClickListener {
        // The data is read at tap time, so a later bind changes what an already attached listener
        // sends.
        val current = data
        if (current != null && current.enabled) {
            callback?.onButtonClick(current)
        }
    }
}
