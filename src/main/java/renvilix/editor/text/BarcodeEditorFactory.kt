/*
 * Builds barcode editor panels for the panel handler: it reports BarcodeEditorModel as the model
 * type and creates a new BarcodeCellEditor for each model.
 */
package renvilix.editor.text

import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanelHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.barcode.BarcodeEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext

class BarcodeEditorFactory(private val model: RenvilixEditorContext) : EditorPanelHandler<BarcodeEditorModel>(model) {

    override fun getModelClass(): Class<BarcodeEditorModel> {
        return BarcodeEditorModel::class.java
    }

    override fun createPanel(editorModel: BarcodeEditorModel): EditorPanel<BarcodeEditorModel> {
        // The model's inputType becomes the panel mode, and the handler's callback becomes the
        // panel's action handler.
        return BarcodeCellEditor(model, callback, editorModel.inputType)
    }
}
