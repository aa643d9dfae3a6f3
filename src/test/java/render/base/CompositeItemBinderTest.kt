/*
 * Drives a composite row binder through a real RecyclerView in a launched activity. The row's view
 * holds one TextView per child id, and each child Label writes its prefix plus the value into the
 * view under its id. onBindComposite runs once for each bound row. A click on a child view reaches
 * the row's listener together with the row binder and the row's own item holder. A second case
 * expects registering two children under one id to throw while the binder is being built.
 */
package render.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A row made of child binders, each bound into its own view, its clicks reported as the row's. */
@RunWith(RobolectricTestRunner::class)
class CompositeItemBinderTest {
    /**
     * Child holder: the child's view is cast straight to TextView, so a child must be bound to a
     * TextView.
     */
    class LabelHolder : ItemViewHolder() {
        lateinit var text: TextView

        override fun onInitView(view: View) {
            text = view as TextView
        }
    }

    class Label(private val prefix: String) : ItemBinder<String, LabelHolder>() {
        override fun getLayoutResId() = 0

        override fun bindItem(holder: LabelHolder, value: String) {
            holder.text.text = prefix + value
        }
    }

    class RowHolder : ActionTarget() {
        override fun onInitView(view: View) = Unit
    }

    class Row : CompositeItemBinder<String, RowHolder>() {
        var composed = 0

        /**
         * Children are registered in the constructor, keyed by the same ids that createItemView
         * gives its TextViews; TITLE is added first.
         */
        init {
            addChild(TITLE, Label("title: "))
            addChild(SUBTITLE, Label("by "))
        }

        override fun getLayoutResId() = 1

        /**
         * These ids must match the addChild keys, because each child is bound into the view that
         * carries its key.
         */
        override fun createItemView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
            addView(TextView(context).apply { id = TITLE })
            addView(TextView(context).apply { id = SUBTITLE })
        }

        override fun onBindComposite(holder: RowHolder, value: String) {
            composed++
        }
    }

    /**
     * The activity is created, started and resumed for each test instance and torn down in close,
     * so every test gets a fresh window.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    @Test
    fun eachChildBindsItsViewAndAChildClickIsTheRowsClick() {
        val activity = controller.get()
        val row = Row()
        val clicks = ArrayList<ItemViewHolder>()
        row.setListener(object : ItemListener<String> {
            override fun onItemClick(itemBinder: ItemBinder<*, *>, itemViewHolder: ItemViewHolder, value: String?) {
                assertSame(row, itemBinder)
                clicks += itemViewHolder
            }

            override fun onItemLongClick(itemBinder: ItemBinder<*, *>, itemViewHolder: ItemViewHolder, value: String?) = false
        })
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<BinderViewHolder<*>>() {
                // The row binder both creates and binds the holders; the adapter only forwards to
                // it and has a single view type.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = row.onCreateViewHolder(row, parent)

                override fun onBindViewHolder(holder: BinderViewHolder<*>, position: Int) =
                    row.bindViewHolder(holder, "song $position")

                override fun getItemCount() = 2
            }
        }
        activity.showView(FrameLayout(activity).apply { addView(list, 480, 400) })
        // Idling the main looper lets layout run, so both rows are created and bound before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        val second = list.getChildAt(1) as ViewGroup
        assertEquals("title: song 1", (second.getChildAt(0) as TextView).text.toString())
        assertEquals("by song 1", (second.getChildAt(1) as TextView).text.toString())
        // Two rows were bound, so onBindComposite ran twice, once per row.
        assertEquals(2, row.composed)
        // The row reports the hash of the Label class as its view type and TITLE, the first
        // child's id, as its primary key.
        assertEquals(Label::class.java.hashCode(), row.itemViewType)
        assertEquals(TITLE, row.primaryKey)

        // Clicking the subtitle, a child view, must arrive as exactly one click that carries the
        // row's holder, not a holder of the child.
        second.getChildAt(1).performClick()
        assertSame((list.getChildViewHolder(second) as BinderViewHolder<*>).item, clicks.single())
    }

    @Test(expected = IllegalStateException::class)
    fun twoChildrenUnderOneIdAreRefused() {
        object : CompositeItemBinder<String, RowHolder>() {
            init {
                addChild(TITLE, Label(""))
                addChild(TITLE, Label(""))
            }

            override fun getLayoutResId() = 1

            override fun onBindComposite(holder: RowHolder, value: String) = Unit
        }
    }

    companion object {
        /**
         * Two distinct ids, shared by addChild and createItemView.
         */
        const val TITLE = 0x7f0f0001
        const val SUBTITLE = 0x7f0f0002
    }
}
