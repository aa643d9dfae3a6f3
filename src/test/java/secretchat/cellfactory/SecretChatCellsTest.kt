/*
 * Checks, under Robolectric, which cell the secret chat's cell factory picks for a message and
 * what that cell shows and reports. attach builds two recording listeners and has
 * SecretChatMessageCellFactory register its cells in the per-test CellRegistry. show then does
 * what a list adapter does: find the item's binder, create a view holder under a FrameLayout
 * parent, and bind it. textOf reads the row's visible text, and contentTaps and rowClicks hold
 * every item the two listeners received. Gated behaviour is switched with withGates around the
 * calls that should see the gate.
 */
package secretchat.cellfactory

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import app.list.model.WidthProvider
import chat.recall.SecretRecallMsgSystemMessageCell
import com.ss.android.lark.ServiceLocator
import com.ss.android.lark.chat.base.view.vo.message.FileContentVO
import com.ss.android.lark.chat.base.view.vo.message.SystemContentVO
import com.ss.android.lark.chat.base.view.vo.message.TextUrlPreviewVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellProviderRegistry
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCell
import com.ss.android.lark.chat.entity.message.Message
import message.item.MessageItem2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import render.base.BinderViewHolder
import render.base.CellRegistry
import render.base.ItemBinder
import render.base.ItemListener
import render.base.ItemViewHolder
import secretchat.cellfactory.SecretChatMessageCellFactory
import testsupport.withGates

/** The secret chat's cells: which cell shows a message, and what the cell shows and reports. */
@RunWith(RobolectricTestRunner::class)
class SecretChatCellsTest {
    /**
     * Chat context shared by every cell: all mode flags are false and the width provider is null.
     * The factory and any externally registered cell receive this object.
     */
    private val chat = object : ChatContext2 {
        override fun widthProvider(): WidthProvider? = null
        override fun isThreadMode() = false
        override fun isSyraLorMode() = false
        override fun isWideBubbleMode() = false
        override fun isSingleLineMode() = false
    }
    /**
     * Items passed to onContentClick, in call order. Tests compare the whole list, so a second or
     * missing call fails.
     */
    private val contentTaps = ArrayList<MessageItem2<*>>()
    /**
     * Values passed to the row listener's onItemClick, kept apart from content taps so a tap
     * reaching the wrong listener shows up.
     */
    private val rowClicks = ArrayList<Any?>()
    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty registry
     * and must call attach before show.
     */
    private val registry = CellRegistry<MessageItem2<*>>()
    /**
     * Parent handed to every onCreateViewHolder call; it is built on the Robolectric application,
     * so created rows get a real Context.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * Registers the factory's cells in registry, wired to listeners that record into rowClicks and
     * contentTaps. It is called once per test, before any binder is looked up.
     */
    private fun attach() {
        val rows = object : ItemListener<MessageItem2<*>> {
            override fun onItemClick(binder: ItemBinder<*, *>?, holder: ItemViewHolder?, value: MessageItem2<*>?) {
                rowClicks.add(value)
            }

            // Long clicks are not recorded, and no test performs one.
            override fun onItemLongClick(binder: ItemBinder<*, *>?, holder: ItemViewHolder?, value: MessageItem2<*>?) = false
        }
        val taps = object : ChatMessageListener {
            override fun onContentClick(item: MessageItem2<*>) {
                contentTaps.add(item)
            }
        }
        // create receives the context and both listeners. The system message test instead passes
        // null for both listeners.
        SecretChatMessageCellFactory.create(chat, rows, taps).attach(registry)
    }

    /**
     * Wraps content in a MessageItem2 whose Message has the given id, "m1" by default. The
     * optimized system cell test passes "m2" to get a distinct message.
     */
    private fun <T : Any> item(content: T, id: String = "m1") = MessageItem2(Message().apply { setId(id) }, content)

    /** Shows the item as the list would: the registry's binder makes the row and binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun show(item: MessageItem2<*>, cells: CellRegistry<MessageItem2<*>> = registry): View {
        // The registry returns binders with wildcard types, so the cast is needed to bind a
        // MessageItem2.
        val binder = cells.findBinder(item) as ItemBinder<MessageItem2<*>, *>
        val holder: BinderViewHolder<*> = binder.onCreateViewHolder(binder, parent)
        // The holder is bound by the same binder that created it, as an adapter does when the
        // item's binder is unchanged.
        binder.bindViewHolder(holder, item)
        return holder.itemView
    }

    /**
     * Placeholder rows are a bare TextView. Content rows keep their TextView as the first child of
     * the row's first child. For the text message that is row -> ViewGroup -> TextView "hello".
     */
    private fun textOf(row: View): String = when (row) {
        is TextView -> row.text.toString()
        else -> ((row as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).let { (it as TextView).text.toString() }
    }

    /**
     * The content view's click goes only to onContentClick, and the row's click goes only to
     * onItemClick. Both lists end with exactly the one item.
     */
    @Test
    fun aSecretTextMessageShowsItsTextAndReportsTapsAndClicks() {
        attach()
        val message = item(TextUrlPreviewVO("hello"))
        val row = show(message)
        assertEquals("hello", textOf(row))
        ((row as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        row.performClick()
        assertEquals(listOf(message), contentTaps)
        assertEquals(listOf<Any?>(message), rowClicks)
    }

    /**
     * The placeholder flags win over the content class. Every item here except the last two
     * carries text content, yet each shows its flag's text: isRecalled2 gives recalled,
     * isSeqUnbounded gives burned, and isQuoteVisible gives could not be decrypted.
     */
    @Test
    fun recalledAndUndecryptableMessagesTakeTheirPlaceholderBeforeTheContentCell() {
        attach()
        assertEquals("This message was recalled", textOf(show(item(TextUrlPreviewVO("x")).apply { isRecalled2 = true })))
        assertEquals("This message was burned", textOf(show(item(TextUrlPreviewVO("x")).apply { isSeqUnbounded = true })))
        assertEquals("This message could not be decrypted", textOf(show(item(TextUrlPreviewVO("x")).apply { isQuoteVisible = true })))
        // A content class no cell is registered for falls to the unknown cell.
        assertEquals("This message type is not supported", textOf(show(item(42))))
        // The file cell shows the name, a newline, then a size text that starts with "2" for 2000.
        // Only that prefix is asserted.
        assertTrue(textOf(show(item(FileContentVO("report.pdf", 2000)))).startsWith("report.pdf\n2"))
    }

    /**
     * With the gate on, an urgent item that is not a thread root finds
     * SecretRecallMsgSystemMessageCell and shows a system line. A thread root still gets the
     * recall-or-burned cell. The same registry, attached inside the gate, gives the burned cell
     * for a plain urgent item once the block ends.
     */
    @Test
    fun withTheNewRecallGateAnUrgentReplyShowsAsASystemLineAndARootAsTheRecallCell() {
        withGates("im.chat.recall.new_cell") {
            attach()
            val reply = item(TextUrlPreviewVO("x")).apply { isUrgent = true }
            assertTrue(registry.findBinder(reply) is SecretRecallMsgSystemMessageCell)
            assertEquals("A message was recalled", textOf(show(reply)))
            val root = item(TextUrlPreviewVO("x")).apply {
                isUrgent = true
                // The thread type is set on the wrapped Message, not on the item.
                message.threadMessageType = Message.ThreadMessageType.THREAD_ROOT_MESSAGE
            }
            // Not recalled: the recall-or-burned cell says burned.
            assertEquals("This message was burned", textOf(show(root)))
        }
        // Gate off: every urgent message is the recall-or-burned cell.
        assertEquals("This message was burned", textOf(show(item(TextUrlPreviewVO("x")).apply { isUrgent = true })))
    }

    /**
     * Placeholders in the template are filled from the value map, and a key with no value, like
     * {who}, stays literal. The default cell reads the map on every bind, so Ann becomes Bob. With
     * the render-optimize gate, a freshly created factory renders each message once: m1 keeps
     * "Bob" after the map changes to Cy, while the new item m2 shows "Cy".
     */
    @Test
    fun systemMessagesFillTheirTemplateAndTheOptimizedCellRendersEachMessageOnce() {
        // A mutable map held by the content, so later puts change what a later bind can read.
        val values = HashMap(mapOf("name" to "Ann"))
        val joined = item(SystemContentVO("{name} joined, {who}", values))
        attach()
        assertEquals("Ann joined, {who}", textOf(show(joined)))
        values["name"] = "Bob"
        assertEquals("Bob joined, {who}", textOf(show(joined)))
        withGates("im.secret_chat.system_message.render_optimize") {
            val optimized = CellRegistry<MessageItem2<*>>()
            // A separate registry is used so the default cells attached above stay untouched; both
            // listeners are null.
            SecretChatMessageCellFactory.create(chat, null, null).attach(optimized)
            assertEquals("Bob joined, {who}", textOf(show(joined, optimized)))
            values["name"] = "Cy"
            assertEquals("Bob joined, {who}", textOf(show(joined, optimized)))
            assertEquals("Cy joined, {who}", textOf(show(item(SystemContentVO("{name} joined, {who}", values), "m2"), optimized)))
        }
    }

    /**
     * Rebinding the same item with its content mutated in place is skipped, so the row still says
     * "one". Setting isRefreshNeeded makes the registry return a different binder, and binding
     * through that binder shows "two".
     */
    @Test
    fun aRefreshedItemIsBoundAgainWhereTheSameContentWouldBeSkipped() {
        attach()
        val content = TextUrlPreviewVO("one")
        val message = item(content)
        @Suppress("UNCHECKED_CAST")
        val binder = registry.findBinder(message) as ItemBinder<MessageItem2<*>, *>
        val holder: BinderViewHolder<*> = binder.onCreateViewHolder(binder, parent)
        binder.bindViewHolder(holder, message)
        // The item keeps the same content object, only its text changes.
        content.text = "two"
        binder.bindViewHolder(holder, message)
        assertEquals("one", textOf(holder.itemView))
        message.isRefreshNeeded = true
        val refresh = registry.findBinder(message)!!
        assertNotSame(binder, refresh)
        // As a list adapter does, the row is bound by the binder chosen for the item.
        holder.setBinder(refresh)
        @Suppress("UNCHECKED_CAST")
        (refresh as ItemBinder<MessageItem2<*>, *>).bindViewHolder(holder, message)
        assertEquals("two", textOf(holder.itemView))
    }

    /**
     * A factory registered in the ServiceLocator's cellProviderRegistry for a content class, here
     * StringBuilder, supplies that class's cell. Registration happens before attach, and the
     * cell's bound text appears in the row.
     */
    @Test
    fun aCellAnotherModuleRegistersShowsItsContentClass() {
        val registered = ServiceLocator.getChatDependency().cellProviderRegistry
        registered.register(object : CellProviderRegistry.Factory {
            override val messageClass: Class<*> = StringBuilder::class.java
            override fun createCell(chatContext: ChatContext2, callbackHub: ChatMessageListener?) =
                object : MessageCell(chatContext, callbackHub) {
                    override fun createContentView(parent: ViewGroup): View = TextView(parent.context)
                    override fun bindContent(view: View, item: MessageItem2<*>) {
                        (view as TextView).text = "card: " + item.content
                    }
                }
        })
        attach()
        assertEquals("card: vote", textOf(show(item(StringBuilder("vote")))))
        // The getter hands back the same registry instance each time, so the registration made
        // above is the one the factory saw.
        assertSame(registered, ServiceLocator.getChatDependency().cellProviderRegistry)
    }
}
