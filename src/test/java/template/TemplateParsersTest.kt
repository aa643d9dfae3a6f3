/*
 * Covers three kinds of template parsing. A BaseTemplateParser subclass caches a raw group
 * response and parses its data object. TemplateInfoParser reads scene template info and gives code
 * -1 on failure. TemplateListData turns a list into header, template and empty rows.
 */
package template

import android.content.Context
import com.bytedance.ee.bear.templates.data.TemplateGroupTab
import com.bytedance.ee.bear.templates.data.TemplateV4
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import template.list.EmptyTemplateItem
import template.list.HeadTemplateItem
import template.list.TemplateListData
import template.ui.TemplateInfoParser

@RunWith(RobolectricTestRunner::class)
class TemplateParsersTest {
    /**
     * A minimal parser for group 7 with cache key "templates_7". It maps each entry's obj_token to
     * a TemplateV4, reads has_more, and treats a missing array as empty.
     */
    private class GroupParser(cacheEnabled: Boolean) : BaseTemplateParser(7, cacheEnabled, "templates_7") {
        override fun parseData(data: JSONObject?): TemplateGroupTab {
            val list = data?.optJSONArray("templates")
            val templates = (0 until (list?.length() ?: 0)).map { TemplateV4(list!!.getJSONObject(it).getString("obj_token")) }
            return TemplateGroupTab(groupId, templates, data?.optBoolean("has_more") ?: false, false, null, null)
        }
    }

    @Test
    fun aGroupResponseIsCachedRawAndParsedFromItsData() {
        val json = """{"data":{"templates":[{"obj_token":"a"},{"obj_token":"b"}],"has_more":true}}"""
        // parse stores the whole raw text, not just data, in the response_cache preferences under
        // the parser's key, then hands the data object to parseData.
        val tab = GroupParser(cacheEnabled = true).parse(json)
        assertEquals(listOf("a", "b"), tab.templates!!.map { it.objToken })
        assertTrue(tab.hasMore)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("response_cache", Context.MODE_PRIVATE)
        assertEquals(json, prefs.getString("templates_7", null))
    }

    @Test
    fun blankTextGivesAnEmptyGroupAndBrokenJsonAnErrorGroup() {
        // Blank text still yields a group with an empty list plus an error, whereas malformed JSON
        // leaves the list null while keeping the group id.
        val empty = GroupParser(false).parse("  ")
        assertEquals(emptyList<TemplateV4>(), empty.templates)
        assertEquals("json is null", empty.error!!.message)
        val broken = GroupParser(false).parse("{not json")
        assertNull(broken.templates)
        assertEquals(7, broken.groupId)
        assertTrue(broken.error != null)
    }

    @Test
    fun sceneTemplateInfoIsReadAndFailuresGiveCodeMinusOne() {
        val result = TemplateInfoParser.parse(
            """{"code":0,"msg":"ok","data":{"id":"c1","name":"Onboarding","heat":12,
               "template_collection":[{"obj_token":"t1","obj_type":22,"name":"Plan","thumbnail_extra":{"type":3}}]}}"""
        )
        assertEquals(0, result.code)
        val data = result.data!!
        assertEquals("Onboarding", data.name)
        assertEquals(12, data.heat)
        assertEquals("t1", data.template_collection.single().obj_token)
        assertEquals(3, data.template_collection.single().thumbnail_extra!!.type)

        assertEquals(-1, TemplateInfoParser.parse(null).code)
        // A collection entry that is a number rather than an object makes the parse fail, and this
        // is reported as code -1 instead of being thrown.
        assertEquals(-1, TemplateInfoParser.parse("""{"data":{"template_collection":[1]}}""").code)
    }

    @Test
    fun aListStartsWithItsHeaderAndShowsAnEmptyRowWithoutTemplates() {
        // With no templates the rows are the header and then one empty row. With one template they
        // are the header and then that template, so there are two rows either way.
        val empty = TemplateListData(text = "Recent").toItems()
        assertTrue(empty[0] is HeadTemplateItem)
        assertTrue(empty[1] is EmptyTemplateItem)
        val full = TemplateListData(templates = mutableListOf(TemplateV4("a"))).toItems()
        assertEquals(2, full.size)
        assertEquals("a", (full[1] as TemplateV4).objToken)
    }
}
