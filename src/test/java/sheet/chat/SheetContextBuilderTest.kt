/*
 * Checks how SheetContextBuilder writes a sheet selection into a message's ext map. The selection
 * JSON is parsed first. When the param has a slides value, a context with the artifact ids,
 * spreadsheet token and version and the selected sheets is stored under
 * office_sheet_ref_block_info. The last argument marks a changed selection, which also adds
 * reference_text and a ref_sheets copy.
 */
package sheet.chat

import com.google.gson.JsonSyntaxException
import com.valreria.office.GarviRixParam
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SheetContextBuilderTest {

    /**
     * The sheets array ends in a null entry, which the first test checks is kept in place.
     */
    private val selection = """
        {"spreadsheetToken":"sht1","spreadsheetVersion":7,
         "selected":{"plainText":"A1:B2","activeSheetId":"s1","activeSheetName":"Budget",
           "sheets":[{"sheetId":"s1","sheetName":"Budget","ranges":["A1:B2"],"charts":["c1"]},null]}}
    """.trimIndent()

    @Test
    fun aChangedSelectionIsSentAsSelectedAndReferencedSheets() {
        val ext = mutableMapOf<String, String>()
        SheetContextBuilder.appendSheetContext(ext, GarviRixParam("slides"), "meta", "v2", selection, true)

        assertEquals("A1:B2", ext["reference_text"])
        val context = JSONObject(ext["office_sheet_ref_block_info"]!!).getJSONObject("context")
        assertEquals("meta", context.getString("artifact_meta_id"))
        assertEquals("v2", context.getString("artifact_version_id"))
        assertEquals("sht1", context.getString("spreadsheet_token"))
        // spreadsheetVersion arrives as a number and stays numeric.
        assertEquals(7, context.getInt("spreadsheet_version"))
        val selected = context.getJSONObject("selected_sheets")
        assertEquals("s1", selected.getString("active_sheet_id"))
        val sheets = selected.getJSONArray("sheets")
        assertEquals(2, sheets.length())
        assertEquals("A1:B2", sheets.getJSONObject(0).getJSONArray("ranges").getString(0))
        // The input sheet has no images, so float_images is an empty array rather than missing.
        assertEquals(0, sheets.getJSONObject(0).getJSONArray("float_images").length())
        // a null sheet entry keeps its place with empty ids
        assertEquals("", sheets.getJSONObject(1).getString("sheet_id"))
        // For a changed selection, ref_sheets is the same JSON as selected_sheets.
        assertEquals(selected.toString(), context.getJSONObject("ref_sheets").toString())
    }

    @Test
    fun anUnchangedSelectionIsNotReferenced() {
        val ext = mutableMapOf<String, String>()
        SheetContextBuilder.appendSheetContext(ext, GarviRixParam("slides"), "meta", null, selection, false)

        assertFalse(ext.containsKey("reference_text"))
        val context = JSONObject(ext["office_sheet_ref_block_info"]!!).getJSONObject("context")
        // A null version id leaves the key out entirely instead of writing null.
        assertFalse(context.has("artifact_version_id"))
        assertTrue(context.has("selected_sheets"))
        assertFalse(context.has("ref_sheets"))
    }

    @Test
    fun noSlidesTokenOrBadSelectionAddsNothing() {
        val ext = mutableMapOf<String, String>()
        // A param with no slides value makes the call a no-op even with a valid selection.
        SheetContextBuilder.appendSheetContext(ext, GarviRixParam(), "meta", "v", selection, true)
        assertTrue(ext.isEmpty())

        assertThrows(JsonSyntaxException::class.java) {
            SheetContextBuilder.appendSheetContext(ext, GarviRixParam("slides"), "meta", "v", "[1", true)
        }
        // The parse error is thrown before anything is written, so ext stays empty.
        assertTrue(ext.isEmpty())
    }
}
