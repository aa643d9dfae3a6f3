package com.valreria.office.plugins.tortetro

/** A spreadsheet's selection as its web page reports it (JSON read with gson). */
class SheetSelectionChangeData(
    val spreadsheetToken: String? = null,
    val spreadsheetVersion: Long? = null,
    val selected: SheetUserSelection? = null
)

/** What the user has selected: the active sheet and, per sheet, the ranges, charts and floating images. */
class SheetUserSelection(
    val plainText: String? = null,
    val activeSheetId: String? = null,
    val activeSheetName: String? = null,
    val sheets: List<SheetSelection?>? = null
)

/** The selected parts of one sheet. */
class SheetSelection(
    val sheetId: String? = null,
    val sheetName: String? = null,
    val ranges: List<String>? = null,
    val charts: List<String>? = null,
    val floatImages: List<String>? = null
)
