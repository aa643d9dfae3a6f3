package chat.actionbar

import com.valreria.evdanix.view.actionbar.api.ChatUIBlockConfig

/**
 * The chat page's action bar: the UI blocks it shows, the factories of its leading and trailing
 * views, and the listeners told of each block shown or hidden.
 */
interface ChatActionBar {
    fun addListener(listener: BlockListener)

    fun removeListener(listener: BlockListener)

    fun getLeadingFactory(): ViewFactory?

    fun getTrailingFactory(): ViewFactory?

    fun showBlock(config: ChatUIBlockConfig)

    fun hideBlock(config: ChatUIBlockConfig)

    fun setViewFactory(viewFactory: ViewFactory?)

    fun isBlockVisible(config: ChatUIBlockConfig): Boolean

    /** Told when a block is shown or hidden, and when the bar's views are dismissed for a new factory. */
    interface BlockListener {
        fun onBlockChanged(config: ChatUIBlockConfig, visible: Boolean)

        fun onDismiss()
    }

    /** Makes the views of one side of the action bar. */
    interface ViewFactory
}
