/*
 * Supplies the link-record editor. Each panel it creates is a LinkTableEditorPanel wired to the
 * one LinkTableActions instance this provider holds, so every panel it builds reports to the same
 * action handler.
 */
package renvilix.linkeditor

import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanelHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.link.LinkEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext

class LinkEditorProvider(private val editorModel: RenvilixEditorContext) :
    EditorPanelHandler<LinkEditorModel>(editorModel) {
    /**
     * The cast holds because getActionHandler returns the field below, which is always given a
     * LinkTableActions.
     */
    override fun createPanel(model: LinkEditorModel): EditorPanel<LinkEditorModel> =
        LinkTableEditorPanel(editorModel, getActionHandler() as LinkTableActions)

    override fun getActionHandler(): EditorActionHandler = editorPanel

    override fun getModelClass() = LinkEditorModel::class.java

    private val editorPanel: EditorActionHandler = LinkTableActions()
}
