/*
 * Drives ChatUIBlockManager through one container lifetime, with a listener that logs block
 * changes and dismissals as strings. A repeated show or hide must log only once, and a hide logs a
 * dismiss after the change. After destroy, later calls log nothing.
 */
package pridarix

import chat.actionbar.ChatActionBar
import com.valreria.evdanix.view.actionbar.api.ChatUIBlockConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatUIBlockManagerTest {
    private class Listener : ChatActionBar.BlockListener {
        val events = ArrayList<String>()
        override fun onBlockChanged(config: ChatUIBlockConfig, visible: Boolean) { events.add("${config.key} $visible") }
        override fun onDismiss() { events.add("dismiss") }
    }

    // Job: the action bar's blocks are shown and hidden once each, listeners hear only real
    // changes, and destroying the container drops blocks, listeners and factories.
    @Test
    fun blocksChangeOnceAndTheManagerForgetsAllOnDestroy() {
        val manager = ChatUIBlockManager()
        manager.attach("chat page")
        val listener = Listener()
        manager.addListener(listener)
        val pin = ChatUIBlockConfig("pin")

        manager.showBlock(pin)
        manager.showBlock(pin)
        assertTrue(manager.isBlockVisible(pin))
        manager.hideBlock(pin)
        manager.hideBlock(pin)
        val factory = object : ChatActionBar.ViewFactory {}
        // setViewFactory fills only the trailing slot; the leading slot stays null.
        manager.setViewFactory(factory)
        assertSame(factory, manager.getTrailingFactory())
        assertNull(manager.getLeadingFactory())
        assertEquals(listOf("pin true", "pin false", "dismiss"), listener.events)

        manager.showBlock(pin)
        manager.destroy()
        assertFalse(manager.isBlockVisible(pin))
        assertNull(manager.getTrailingFactory())
        // Showing again after destroy leaves the count at 4: the pin true logged before destroy
        // was the fourth entry, and the listener is gone now.
        manager.showBlock(pin)
        assertEquals(4, listener.events.size)
    }
}
