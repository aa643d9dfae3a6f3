/*
 * Shows a standalone Lynx editor panel for the AI polish model with its title bar and toolbar
 * hidden, and logs each show and dismiss. On show it registers a PageController on the render, so
 * a close request from the page dismisses this panel through the inner listener. If lynxRender is
 * null, no close service is registered. setData and updatePatch pass straight through to the base
 * class.
 */
package renvilix.aipolish

import com.bytedance.ee.bear.bitable.galtaren.dalnelio.common.PageController
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.LynxEditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.aipolish.TextAiPolishEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import log3.BearLogger

class TextAiPolishEditorPanel(
    private val editorConfig: RenvilixEditorContext, private val panelConfig: EditorActionHandler, private val maxLength: Int
) : LynxEditorPanel<TextAiPolishEditorModel>(editorConfig, panelConfig, maxLength) {

    override fun show() {
        BearLogger.infoTagged("TextAiPolishEditorPanel", "[BTAiTextPolishDebug] native polishPanel show")
        // Standalone mode is set before super.show() runs, not after.
        setStandalone(true)
        super.show()
        // 页面关闭请求直接关闭当前面板
        lynxRender?.registerService(PageController::class.java, PanelCloseListener())
        // Both bars are hidden after super.show(), so this overrides whatever bar state the base
        // show leaves.
        getBinding().contentView.setTitleBarVisible(false)
        getBinding().contentView.setToolbarVisible(false)
    }

    override fun dismiss() {
        BearLogger.infoTagged("TextAiPolishEditorPanel", "[BTAiTextPolishDebug] native polishPanel dismiss")
        super.dismiss()
    }

    inner class PanelCloseListener : PageController {
        override fun closePage() {
            // Routes through the outer dismiss, so a page-driven close is logged like any other
            // dismissal.
            dismiss()
        }
    }

    override fun setData(data: TextAiPolishEditorModel, content: String) {
        super.setData(data, content)
    }

    override fun updatePatch(data: TextAiPolishEditorModel, content: String) {
        super.updatePatch(data, content)
    }


    companion object {
    }
}
