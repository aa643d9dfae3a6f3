/*
 * Supplies the editor framework with the model class this handler serves and builds a
 * TextAiPolishEditorPanel for that model, passing it the context given at construction, the
 * inherited actionHandler and 12 as the panel's maxLength argument.
 */
package renvilix.aipolish

import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanelHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.aipolish.TextAiPolishEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext

class TextAiPolishEditorFactory(
    private val editorConfig: RenvilixEditorContext
) : EditorPanelHandler<TextAiPolishEditorModel>(editorConfig) {
    override fun getModelClass(): Class<TextAiPolishEditorModel> {
        return TextAiPolishEditorModel::class.java
    }

    /**
     * The model argument is not handed to the panel here; the new panel gets only the context, the
     * action handler and the length value.
     */
    override fun createPanel(model: TextAiPolishEditorModel): EditorPanel<TextAiPolishEditorModel> {
        return TextAiPolishEditorPanel(
            editorConfig, actionHandler, 12
        )
    }
}
