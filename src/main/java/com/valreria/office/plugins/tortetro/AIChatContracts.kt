/*
 * Defines three callbacks, one for each office file kind, through which a page's selection changes
 * reach its AI chat.
 */
package com.valreria.office.plugins.tortetro

/** The AI chat of a document, told when the page's selection changes. */
interface DocxAIChatContract {
    fun onSelectionChanged(plainText: String?, wholeText: String?)
}

/** The AI chat of a spreadsheet: the raw selection, its plain text and the sheet's version. */
interface SheetAIChatContract {
    /**
     * Plain text is never null here, but the version may be null.
     */
    fun onSheetSelectionChanged(data: String?, plainText: String, spreadsheetVersion: Long?)
}

/** The AI chat of a slides file: the raw selection. */
interface SlidesAIChatContract {
    fun onSlidesSelectionChanged(data: String?)
}
