package preview.render

import android.view.View
import android.widget.FrameLayout
import com.ss.android.lark.tangram.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChildOrderManagerTest {
    @Test
    fun anInsertShiftsOnlyTheChildrenAtOrAfterIt() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        repeat(3) { parent.addView(View(context).apply { setTag(R.id.view_class_name, "text") }) }
        val manager = ChildOrderManager(parent)
        manager.insertChild(View(context), 2)
        assertEquals(listOf(0, 1, 3), List(3) { manager.takeIndex("text") })
    }
}
