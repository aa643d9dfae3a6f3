/*
 * Parses share panel scene JSON with Gson into SharePanelConfigs. Snake_case keys fill the scene
 * name and its ordered channel list, a channel without share_type still parses, and absent keys
 * stay null rather than empty.
 */
package share.panel.config

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SharePanelConfigsTest {

    @Test
    fun parsesScenesWithTheirChannelOrder() {
        val json = """{"scene_list": [{"scene": "doc", "first_group_sort_type": [
            {"channel_type": "wechat", "share_type": "link"}, {"channel_type": "copy_link"}]}]}"""
        val scene = Gson().fromJson(json, SharePanelConfigs::class.java).sceneList!!.single()
        assertEquals("doc", scene.scene)
        assertEquals(listOf("wechat", "copy_link"), scene.firstGroupSortType!!.map { it.channelType })
        assertNull(scene.secondGroupSortType)
        // An empty object yields a null scene list, so callers must null-check it.
        assertNull(Gson().fromJson("{}", SharePanelConfigs::class.java).sceneList)
    }
}
