/*
 * Tests ActionMapper.toModel, which turns a custom-completion action into CustomCompleteData. The
 * tip is the en_us text when that text is not empty, otherwise the first entry of the map. The
 * result counts as custom only when a link or a tip is present.
 */
package todo.widget2

import com.ss.android.lark.pb.entities.CustomComplete
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import todo.widget.CustomCompleteData

class ActionMapperTest {
    @Test
    fun theTipIsEnglishWhenGivenElseTheFirstLanguage() {
        // linkedMapOf keeps insertion order, so the first language here is zh_cn.
        assertEquals(CustomCompleteData(true, "https://x/done", "Done in the app"),
            ActionMapper.toModel(CustomComplete.Action("https://x/done", linkedMapOf("zh_cn" to "在应用中完成", "en_us" to "Done in the app"))))
        assertEquals(CustomCompleteData(true, null, "在应用中完成"),
            ActionMapper.toModel(CustomComplete.Action(null, linkedMapOf("zh_cn" to "在应用中完成", "en_us" to ""))))
    }

    @Test
    fun withNeitherLinkNorTipTheCompletionIsNotCustom() {
        // A null action gives null; an action with an empty link and no tips still gives data,
        // with custom set to false.
        assertEquals(CustomCompleteData(false, "", ""), ActionMapper.toModel(CustomComplete.Action("", emptyMap())))
        assertNull(ActionMapper.toModel(null))
    }
}
