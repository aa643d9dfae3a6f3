/*
 * Checks the order in which BaseServiceProvider hands a RecyclerView and a state to its
 * StatefulRecyclerFrame. The frame's bind override records recyclerView before calling super,
 * which stores the state. That way the test sees which list the frame held during binding.
 */
package ui.state

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.message.item.AbstractMessageItem
import app.recycler.state.StatefulRecyclerFrame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseServiceProviderTest {

    private class Item : AbstractMessageItem()

    @Test
    fun aRowFrameGetsItsListBeforeTheStateAndLetsItGoWhenRecycled() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        var listWhileBinding: RecyclerView? = null
        val frame = object : StatefulRecyclerFrame<Item>(context) {
            override fun bind(state: Item) {
                listWhileBinding = recyclerView
                super.bind(state)
            }
        }
        val holder = object : BaseServiceProvider<Item>(frame) {}
        val item = Item()
        holder.setRecyclerView(list)
        holder.bindState(item)
        assertSame(list, listWhileBinding)
        assertSame(item, frame.state)

        /**
         * onViewRecycled clears the frame's list, so a bind after recycling sees null until
         * setRecyclerView is called again.
         */
        holder.onViewRecycled()
        assertNull(frame.recyclerView)
        holder.bindState(item)
        assertNull(listWhileBinding)
    }
}
