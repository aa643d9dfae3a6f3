/*
 * Checks that applySceneTag sets the scene tag only on the program's own CommonRecyclerView. A
 * plain RecyclerView or a null list is accepted without throwing.
 */
package widget.list

import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.widget.recyclerview.CommonRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneTagHelperTest {

    @Test
    fun tagsOnlyTheProgramsListView() {
        val context = RuntimeEnvironment.getApplication()
        val list = CommonRecyclerView(context)
        SceneTagHelper.applySceneTag(list, "feed")
        assertEquals("feed", list.sceneTag)
        // These two calls pass simply by not throwing; there is no tag to read back.
        SceneTagHelper.applySceneTag(RecyclerView(context), "feed")
        SceneTagHelper.applySceneTag(null, "feed")
    }
}
