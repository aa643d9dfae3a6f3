/*
 * Checks WelmeTecTopHeaderComponent on a real RecyclerView. The test builds the chat page by hand:
 * a fragment for the VContext, a ChatMessageList of 20 fixed-height rows, and the deep-think
 * header stub. All three sit under a root that is registered as the ChatTitleViews root view. The
 * adapter logs every messageList index read, which is how the test sees which row the component
 * looked at.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cell.CellViewHolder
import app.fragmentcontext.FragmentVContext
import chat.cell.MessageCellState
import chat.titlebar.ChatTitleViews
import com.valreria.evdanix.chat.adapter.MessageListHost
import com.valreria.evdanix.view.ChatMessageList
import com.valreria.im.bean.message.Message
import com.valreria.mainbot.impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import welmetec.cell.WelmeTecHeaderTitleCell
import welmetec.cell.WelmeTecHeaderTitleCellState

@RunWith(RobolectricTestRunner::class)
class WelmeTecTopHeaderComponentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The chat's adapter: one deep-thinking header row a message; it records the positions read. */
    private class Adapter : RecyclerView.Adapter<CellViewHolder<WelmeTecHeaderTitleCellState>>(), MessageListHost {
        // Indices in the order they were read; the test compares only the last entry with the
        // layout manager's last visible position.
        val read = mutableListOf<Int>()
        private val states = (0 until 20).map { MessageCellState(Message().apply { messageId = "m$it" }) }

        // An AbstractList over states, so every get by index is logged before the state is
        // returned.
        override val messageList: List<MessageCellState> = object : AbstractList<MessageCellState>() {
            override val size get() = states.size
            override fun get(index: Int) = states[index].also { read += index }
        }

        override fun getItemCount() = states.size

        // Each row is 200 px tall, so the 1000 px list shows about five rows and a scroll moves
        // the last visible row further down.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CellViewHolder(TextView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 200) },
                WelmeTecHeaderTitleCell())

        override fun onBindViewHolder(holder: CellViewHolder<WelmeTecHeaderTitleCellState>, position: Int) {
            (holder.itemView as TextView).text = "row $position"
        }
    }

    // Job: on the chat page the header follows the message list: each layout and scroll reads the
    // message of the last row shown, and the deep-thinking header stays hidden (its stub not
    // inflated) while the list moves.
    @Test
    fun headerFollowsTheListAndStaysHiddenWhileItScrolls() {
        // commitNow attaches the fragment synchronously, so its VContext can be looked up right
        // away.
        val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "chat").commitNow() }
        val list = ChatMessageList(activity).apply {
            id = R.id.message_list
            layoutManager = LinearLayoutManager(activity)
            adapter = Adapter()
        }
        // The stub's id is the one the component looks up. Because inflating a ViewStub replaces
        // it in its parent, a stub still under root means it was never inflated.
        val stub = ViewStub(activity).apply { id = R.id.view_stub_of_deep_think_top_header }
        val root = FrameLayout(activity).apply {
            id = R.id.chat_root
            addView(list, FrameLayout.LayoutParams(-1, 1000))
            addView(stub)
        }
        activity.setContentView(root)
        // The component reaches the root view through the fragment's VContext under
        // ChatTitleViews, so it is put there before attach.
        FragmentVContext.getVContext(fragment).put(object : ChatTitleViews {
            override val rootView: View = root
        }, ChatTitleViews::class.java)

        val component = WelmeTecTopHeaderComponent()
        component.attach(fragment, root)
        // requestLayout followed by idling runs a layout pass, and the component is expected to
        // read the last visible row during it.
        list.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = list.adapter as Adapter
        val layoutManager = list.layoutManager as LinearLayoutManager
        val lastBefore = layoutManager.findLastVisibleItemPosition()
        assertEquals(lastBefore, adapter.read.last())

        // Scrolling 450 px, a little over two rows, must move the last read index forward with the
        // list.
        list.scrollBy(0, 450)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(layoutManager.findLastVisibleItemPosition(), adapter.read.last())
        assertTrue(adapter.read.last() > lastBefore)
        assertTrue(stub.parent === root)
        component.destroy()
    }
}
