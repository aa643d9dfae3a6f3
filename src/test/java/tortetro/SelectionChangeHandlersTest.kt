/*
 * Tests how the plugin forwards selection changes from a web page's JS bridge to the AI chat
 * contracts. The Page class records the handlers that JsBridgeDispatcher registers when the plugin
 * attaches, so the test can pull the document handler out by its name and call it as the page
 * would. On the document path the chat hears each selection text once, while the latest data is
 * always stored. The sheet handler reads version and plain text from a JSON payload and still
 * forwards when the payload does not parse.
 */
package tortetro

import com.valreria.office.plugins.tortetro.DocxAIChatContract
import com.valreria.office.plugins.tortetro.SelectChangeData
import com.valreria.office.plugins.tortetro.SheetAIChatContract
import com.valreria.office.plugins.tortetro.TorteTroPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import web.BridgeHandler
import web.BriraRaStateProvider
import web.JsBridgeDispatcher

@RunWith(RobolectricTestRunner::class)
class SelectionChangeHandlersTest {

    /**
     * Only registration matters here. Dispatched messages are dropped, and unregister removes the
     * entry, so a detached handler can no longer be found.
     */
    private class Page : BriraRaStateProvider {
        val handlers = mutableMapOf<String, BridgeHandler<*>>()
        override fun dispatchMessage(name: String, data: String) {}
        override fun registerHandler(name: String, handler: BridgeHandler<*>) {
            handlers[name] = handler
        }
        override fun unregisterHandler(name: String) {
            handlers.remove(name)
        }
    }

    // Job: the plugin's document handler, registered on the page's bridge, tells the document's
    // AI chat of a new selection once, and keeps each selection it gets.
    @Suppress("UNCHECKED_CAST")
    @Test
    fun documentSelectionReachesTheChatOnlyWhenTheTextChanges() {
        val page = Page()
        val plugin = TorteTroPlugin()
        val told = mutableListOf<Pair<String?, String?>>()
        plugin.docxAIChatContract = object : DocxAIChatContract {
            override fun onSelectionChanged(plainText: String?, wholeText: String?) {
                told += plainText to wholeText
            }
        }
        // Attach has to come before the lookup, since the handler map is filled only through the
        // dispatcher's registration.
        plugin.attach(JsBridgeDispatcher(page))
        val handler = page.handlers[TorteTroPlugin.DOC_SELECTION_CHANGE] as BridgeHandler<SelectChangeData>

        val first = SelectChangeData(text = "<b>hi</b>", plainText = "hi", wholeText = "say hi")
        handler.handle(first, null)
        val again = SelectChangeData(text = "<b>hi</b>", plainText = "hi", wholeText = "say hi")
        // Same text as before, so the chat is not told again. Still, selectedData becomes this
        // newer object, and cachedSelectedText holds the rich text field, not the plain text.
        handler.handle(again, null)

        assertEquals(listOf<Pair<String?, String?>>("hi" to "say hi"), told)
        assertSame(again, plugin.selectedData)
        assertEquals("<b>hi</b>", plugin.cachedSelectedText)
    }

    // A spreadsheet selection that is no JSON still reaches the chat, with empty plain text.
    @Test
    fun malformedSheetSelectionStillReachesTheChat() {
        val plugin = TorteTroPlugin()
        val told = mutableListOf<Triple<String?, String, Long?>>()
        plugin.sheetAIChatContract = object : SheetAIChatContract {
            override fun onSheetSelectionChanged(data: String?, plainText: String, spreadsheetVersion: Long?) {
                told += Triple(data, plainText, spreadsheetVersion)
            }
        }
        // The sheet handler is built straight from the plugin with no bridge, and needs only the
        // sheet contract to be set.
        val handler = SheetSelectionChangeHandler(plugin)
        // The raw payload reaches the chat unchanged. spreadsheetVersion 7 becomes the Long 7, and
        // selected.plainText "A1" is extracted. For the broken payload the version is null and the
        // plain text is empty.
        handler.handle("""{"spreadsheetVersion":7,"selected":{"plainText":"A1"}}""", null)
        handler.handle("{broken", null)
        assertEquals(
            listOf<Triple<String?, String, Long?>>(
                Triple("""{"spreadsheetVersion":7,"selected":{"plainText":"A1"}}""", "A1", 7L),
                Triple("{broken", "", null),
            ),
            told,
        )
    }
}
