/*
 * Tracks which chat UI block configs are currently shown and tells the registered block listeners
 * only when a show or hide really changes that set. It also holds the view factories handed out as
 * leading and trailing, and setting a factory tells every listener to dismiss. Both sets are
 * copy-on-write, so a listener can be added or removed while another call is looping over the
 * listeners.
 */
package pridarix

import app.container2.ContainerRegistry
import chat.actionbar.ChatActionBar
import com.valreria.evdanix.view.actionbar.api.ChatUIBlockConfig
import java.util.concurrent.CopyOnWriteArraySet

class ChatUIBlockManager : ContainerRegistry(), ChatActionBar {
    private val blockConfigs = CopyOnWriteArraySet<ChatUIBlockConfig>()
    private val listeners = CopyOnWriteArraySet<ChatActionBar.BlockListener>()
    /**
     * Backs getTrailingFactory and is the only factory that setViewFactory writes;
     * secondaryListener backs getLeadingFactory.
     */
    private var primaryListener: ChatActionBar.ViewFactory? = null
    private var secondaryListener: ChatActionBar.ViewFactory? = null

    override fun release() {
        super.release()
        blockConfigs.clear()
        listeners.clear()
        primaryListener = null
        secondaryListener = null
    }

    override fun addListener(listener: ChatActionBar.BlockListener) {
        listeners.add(listener)
    }

    override fun getLeadingFactory(): ChatActionBar.ViewFactory? {
        return secondaryListener
    }

    override fun removeListener(listener: ChatActionBar.BlockListener) {
        listeners.remove(listener)
    }

    override fun getTrailingFactory(): ChatActionBar.ViewFactory? {
        return primaryListener
    }

    override fun hideBlock(config: ChatUIBlockConfig) {
        // remove returns false when the config was not shown, so hiding the same config twice
        // notifies listeners only once.
        val result = blockConfigs.remove(config)
        if (result) {
            for (listener in listeners) {
                listener.onBlockChanged(config, false)
            }
        }
    }

    override fun showBlock(config: ChatUIBlockConfig) {
        // Set membership goes by equals, so showing an equal config again returns false and sends
        // no second notification.
        val result = blockConfigs.add(config)
        if (result) {
            for (listener in listeners) {
                listener.onBlockChanged(config, true)
            }
        }
    }

    override fun setViewFactory(viewFactory: ChatActionBar.ViewFactory?) {
        primaryListener = viewFactory
        // Listeners get onDismiss on every call, even when the factory is null or the same as
        // before.
        for (listener in listeners) {
            listener.onDismiss()
        }
    }

    override fun isBlockVisible(config: ChatUIBlockConfig): Boolean {
        return blockConfigs.contains(config)
    }
}
