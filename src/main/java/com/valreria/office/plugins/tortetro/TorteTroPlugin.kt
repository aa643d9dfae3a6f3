/*
 * Holds the office page's latest selection and the AI chat contracts for each file kind. attach
 * registers three bridge handlers, and each is built with this plugin so it can store selections
 * and find the open chat through the update and find methods. detach removes the handlers by the
 * same names. The contracts are set from outside, and a null contract means no chat of that kind
 * is open.
 */
package com.valreria.office.plugins.tortetro

import tortetro.DocSelectionChangeHandler
import tortetro.SheetSelectionChangeHandler
import tortetro.SlidesSelectionChangeHandler
import web.JsBridge

/**
 * The office page's AI chat plugin: keeps what the page has selected and hands selection changes
 * to the AI chat open for the file (document, spreadsheet or slides), if any.
 */
class TorteTroPlugin {
    /**
     * The last selection reported, replaced whole by each update; a null update clears it.
     */
    var selectedData: SelectChangeData? = null
        private set
    /**
     * Set only by updateSelectedText, together with wholeText, and kept apart from selectedData.
     */
    var cachedSelectedText: String? = null
        private set
    var wholeText: String? = null
        private set

    /**
     * Stays null until the document's chat sets it; the find methods then return it as it is.
     */
    var docxAIChatContract: DocxAIChatContract? = null
    var sheetAIChatContract: SheetAIChatContract? = null
    var slidesAIChatContract: SlidesAIChatContract? = null

    /** Registers the page's selection handlers on its bridge. */
    fun attach(bridge: JsBridge) {
        // Each handler is given this plugin, so it holds a reference to the plugin for as long as
        // it is registered.
        bridge.registerMessageHandler(DOC_SELECTION_CHANGE, DocSelectionChangeHandler(this))
        bridge.registerMessageHandler(SHEET_SELECTION_CHANGE, SheetSelectionChangeHandler(this))
        bridge.registerMessageHandler(SLIDES_SELECTION_CHANGE, SlidesSelectionChangeHandler(this))
    }

    fun detach(bridge: JsBridge) {
        // Handlers are removed by name alone, so detach only undoes attach when it is given the
        // same bridge.
        bridge.removeMessageHandler(DOC_SELECTION_CHANGE)
        bridge.removeMessageHandler(SHEET_SELECTION_CHANGE)
        bridge.removeMessageHandler(SLIDES_SELECTION_CHANGE)
    }

    fun updateSelectedData(data: SelectChangeData?) {
        selectedData = data
    }

    fun updateSelectedText(text: String?, wholeText: String?) {
        cachedSelectedText = text
        this.wholeText = wholeText
    }

    fun findDocxAIChatContract(): DocxAIChatContract? = docxAIChatContract

    fun findSheetAIChatContract(): SheetAIChatContract? = sheetAIChatContract

    fun findSlidesAIChatContract(): SlidesAIChatContract? = slidesAIChatContract

    companion object {
        /**
         * Message names the page sends over the bridge; a selection is received only when the page
         * uses exactly these names.
         */
        const val DOC_SELECTION_CHANGE = "biz.docx.selectionChange"
        const val SHEET_SELECTION_CHANGE = "biz.sheet.selectionChange"
        const val SLIDES_SELECTION_CHANGE = "biz.slides.selectionChange"
    }
}
