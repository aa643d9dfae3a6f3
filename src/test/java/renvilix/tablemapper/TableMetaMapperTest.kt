/*
 * Checks how TableMetaMapper turns a TableMetaModel into a card item holding one typed model per
 * field. The mapper takes base, table and view ids plus an optional table type. apply maps each
 * FieldBean to a model that points back at the card, maps option colours onto the palette, and
 * builds each link field's target as a nested LINK card. With the link field memory setting on,
 * target tables are kept in AppRegistry under their table id and shared among fields.
 */
package renvilix.tablemapper

import app.registry2.AppRegistry
import com.bytedance.ee.bear.bitable.card.model.enums.ETableType
import com.bytedance.ee.bear.bitable.card.model.jsmodel.TableMetaModel
import com.bytedance.ee.bear.bitable.card.model.stmodel.field.OptionsField
import com.bytedance.ee.bear.bitable.common.RenvilixViewType2
import com.bytedance.ee.bear.bitable.common.model.field.EFieldType
import com.bytedance.ee.bear.bitable.common.model.field.EFieldUIType
import com.bytedance.ee.bear.bitable.common.model.field.FieldProperty
import com.ss.android.lark.LarkApplication
import fieldmodel.LinkFieldInfo
import fieldmodel.NumberFieldModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TableMetaMapperTest {
    /**
     * Ten colour entries with text colours #t0 to #t9, so option colours wrap modulo 10.
     */
    private val palette = (0 until 10).map { TableMetaModel.ColorsMap("#c$it", "#t$it", "#b$it") }

    /**
     * A link to tableId with its table hidden; null fields make a bare reference to the table.
     */
    private fun link(tableId: String, fields: Map<String, TableMetaModel.FieldBean>?) =
        TableMetaModel.FieldBean(
            "link-$tableId", "Link", EFieldType.SINGLE_LINK, EFieldUIType.SINGLE_LINK,
            FieldProperty(tableId = tableId, fields = fields, tableVisible = false)
        )

    private fun table(viewType: RenvilixViewType2, fields: Map<String, TableMetaModel.FieldBean>) =
        TableMetaModel(fields = fields, colors = palette, timeZone = "Asia/Shanghai", viewType = viewType, shouldDiscloseHiddenFields = true)

    @Test
    fun aFormTablesMetaDataBecomesItsCardWithEachFieldsModel() {
        val rating = TableMetaModel.FieldBean(
            "score", "Score", EFieldType.NUMBER, EFieldUIType.RATING,
            FieldProperty(min = 0.0, max = 10.0, rating = FieldProperty.Rating("number"))
        )
        val select = TableMetaModel.FieldBean(
            "size", "Size", EFieldType.SINGLE_SELECT, null,
            FieldProperty(options = listOf(FieldProperty.Option("o1", "Big", 13)))
        )
        val linked = mapOf("title" to TableMetaModel.FieldBean("title", "Title", EFieldType.TEXT))
        val card = TableMetaMapper("base", "tbl", "view", null, null)
            .apply(table(RenvilixViewType2.FORM, mapOf("score" to rating, "size" to select, "link" to link("other", linked))))

        // With a null type argument, the FORM view type decides the table type.
        assertEquals("no type given: a form view makes a form", ETableType.FORM, card.tableType)
        assertEquals("view", card.tableInfo?.viewId)
        // The model sets shouldDiscloseHiddenFields to true, yet the card reports false.
        assertFalse(card.isHiddenFieldsDisclosed)
        val number = card.fields["score"] as NumberFieldModel
        assertEquals("number", number.ratingSymbol)
        assertEquals(EFieldUIType.RATING, number.fieldMeta.uiType)
        // Each field model refers back to the card that holds it.
        assertSame(card, number.cardItem)
        val option = (card.fields["size"] as OptionsField).options!!.single()
        // 13 mod 10 = 3, so the option takes index 3 and text colour #t3.
        assertEquals("colour 13 wraps to the palette's fourth", 3, option.colorIndex)
        assertEquals("#t3", option.textColor)
        val linkField = card.fields["link"] as LinkFieldInfo
        // The bean's tableVisible is false, yet with tableAddable absent the field reports both
        // visible and addable.
        assertTrue("a missing tableAddable makes the table visible and addable", linkField.tableVisible && linkField.tableAddable)
        assertEquals(ETableType.LINK, linkField.linkTable.tableType)
        // A linked table is mapped as a LINK card in a GRID view with its own fields.
        assertEquals(RenvilixViewType2.GRID, linkField.linkTable.tableInfo?.viewType)
        assertEquals("Title", linkField.linkTable.fields["title"]?.fieldName)
    }

    @Test
    fun withTheMemoryFixLinkFieldsShareTheTableOnlyOnceItHasFields() {
        // The memory setting is read from app settings, so it is committed before the mapper runs.
        LarkApplication.instance.getSharedPreferences("app_settings", 0).edit()
            .putBoolean("ccm.bitable.link_field_memory_large_fix", true).commit()
        val linked = mapOf("title" to TableMetaModel.FieldBean("title", "Title", EFieldType.TEXT))
        // No view id is given, and CARD is passed as the table type.
        val mapper = TableMetaMapper("base", "tbl", null, null, ETableType.CARD)

        val bare = mapper.apply(table(RenvilixViewType2.GRID, mapOf("a" to link("shared-1", null))))
        val first = (bare.fields["a"] as LinkFieldInfo).linkTable
        assertEquals("the caller's type wins", ETableType.CARD, bare.tableType)
        // A link table built without fields is returned but not registered.
        assertNull("a table without fields is not kept", AppRegistry.getInstance().find("shared-1"))

        // Field a brings the target's fields, while b only refers to the same table id.
        val card = mapper.apply(table(RenvilixViewType2.GRID, mapOf("a" to link("shared-1", linked), "b" to link("shared-1", null))))
        val a = (card.fields["a"] as LinkFieldInfo).linkTable
        val b = (card.fields["b"] as LinkFieldInfo).linkTable
        // The earlier fieldless table is a different object from the registered one.
        assertNotSame(first, a)
        assertSame("both fields point at the one kept table", AppRegistry.getInstance().find("shared-1"), a)
        assertSame(a, b)
        // b's bare reference reuses the registered table, so it sees the title field built for a.
        assertEquals("a field-less reference keeps the fields built before", setOf("title"), b.fields.keys)
    }
}
