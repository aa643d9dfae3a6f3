/*
 * Supplies the number field editor to the generic panel handler: getModelClass tells the handler
 * which model type it serves, and createPanel builds a NumberEditorPanel from the context and the
 * handler's action callback.
 */
package renvilix.numbereditor

import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanelHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.number.NumberEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext

class NumberCellEditorFactory(private val editorModel: RenvilixEditorContext) :
    EditorPanelHandler<NumberEditorModel>(editorModel) {
    override fun getModelClass(): Class<NumberEditorModel> {
        return NumberEditorModel::class.java
    }

    override fun createPanel(model: NumberEditorModel): EditorPanel<NumberEditorModel> {
        return NumberEditorPanel(editorModel, getActionHandler())
    }
}
