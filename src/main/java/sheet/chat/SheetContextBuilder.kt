/*
 * Turns a sheet selection and artifact IDs into one JSON string under
 * extInfo["office_sheet_ref_block_info"]. When the selection changed, it also sets
 * extInfo["reference_text"]. appendSheetContext parses the selection JSON with Gson, and
 * buildSelectionJson rewrites the parsed selection into snake_case JSON.
 */
package sheet.chat

import com.google.gson.Gson
import com.valreria.office.GarviRixParam
import com.valreria.office.plugins.tortetro.SheetSelectionChangeData
import com.valreria.office.plugins.tortetro.SheetUserSelection
import org.json.JSONArray
import org.json.JSONObject

internal object SheetContextBuilder {

    /**
     * A null sheets list gives an empty array, and a null sheet entry is kept with empty names and
     * empty arrays.
     */
    private fun buildSelectionJson(selection: SheetUserSelection): JSONObject {
        return JSONObject().apply {
            put("active_sheet_id", selection.activeSheetId)
            put("active_sheet_name", selection.activeSheetName)
            put("sheets", JSONArray().apply {
                selection.sheets?.forEach { sheet ->
                    put(JSONObject().apply {
                        put("sheet_id", sheet?.sheetId ?: "")
                        put("sheet_name", sheet?.sheetName ?: "")
                        put("ranges", JSONArray(sheet?.ranges ?: emptyList<String>()))
                        put("charts", JSONArray(sheet?.charts ?: emptyList<String>()))
                        put("float_images", JSONArray(sheet?.floatImages ?: emptyList<String>()))
                    })
                }
            })
        }
    }

    fun appendSheetContext(
        extInfo: MutableMap<String, String>,
        param: GarviRixParam,
        artifactMetaId: String,
        artifactVersionId: String?,
        selectionJson: String?,
        selectionChanged: Boolean
    ) {
        // An empty slidesToken leaves extInfo unchanged.
        if (param.slidesToken.isEmpty()) return
        val contextJson = JSONObject().apply {
            put("action", 0)
            put("context", JSONObject().apply {
                put("artifact_meta_id", artifactMetaId)
                // org.json drops a key when put gets null, so a null version ID omits the field.
                put("artifact_version_id", artifactVersionId)
                if (!selectionJson.isNullOrEmpty()) {
                    // Malformed JSON throws here and nothing is written; the presenter catches
                    // this.
                    val selectionChangeData = Gson().fromJson(selectionJson, SheetSelectionChangeData::class.java)
                    // This is written before the context string, so if a later step throws,
                    // reference_text may stay without the context.
                    if (selectionChanged) extInfo["reference_text"] = selectionChangeData.selected?.plainText ?: ""
                    put("spreadsheet_token", selectionChangeData.spreadsheetToken)
                    put("spreadsheet_version", selectionChangeData.spreadsheetVersion)
                    selectionChangeData.selected?.let {
                        val selected = buildSelectionJson(it)
                        put("selected_sheets", selected)
                        if (selectionChanged) {
                            // Only a changed selection is sent again as ref_sheets, the same
                            // object as selected_sheets.
                            put("ref_sheets", selected)
                        }
                    }
                }
            })
        }
        // Any existing value under this key is replaced.
        extInfo["office_sheet_ref_block_info"] = contextJson.toString()
    }
}
