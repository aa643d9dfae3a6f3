/*
 * Builds the chatter cell editor panel for a ChatterEditorModel, picking a user panel or a group
 * panel from the model's chatterType. Both panels are wired to one shared ChatterEditorBridge. A
 * group panel can also get a click listener that sends the create-group action and then dismisses
 * the factory's current panel.
 */
package renvilix.chatter

import android.view.View
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorPanelHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.chatter.ChatterEditorModel
import com.bytedance.ee.bear.bitable.celleditor.editor.chatter.ChatterGroupEditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.chatter.ChatterType
import com.bytedance.ee.bear.bitable.celleditor.editor.chatter.ChatterUserEditorPanel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext

class ChatterEditorFactory(private val editorModel: RenvilixEditorContext) :
    EditorPanelHandler<ChatterEditorModel>(editorModel) {

    override fun getModelClass(): Class<ChatterEditorModel> = ChatterEditorModel::class.java

    /**
     * One bridge per factory, shared by every panel it creates.
     */
    private val actions = ChatterEditorBridge()

    override fun getActionHandler(): EditorActionHandler = actions

    override fun createPanel(model: ChatterEditorModel): EditorPanel<ChatterEditorModel>? {
        // actionHandler resolves through getActionHandler to this same bridge, so the cast holds
        // while that override returns it.
        val actions = actionHandler as ChatterEditorBridge
        // A missing location or baseId becomes an empty string.
        val baseId = model.location?.baseId ?: ""
        // Any chatterType other than USER or GROUP gets no panel.
        return if (model.chatterType == ChatterType.USER) {
            ChatterUserEditorPanel(
                editorModel,
                actions,
                baseId,
                model.canShowNotifyBar(),
                model.canShowCheckBox(),
                model.notifiesEnable ?: true,
                model.canShowChatterInfoIcon ?: false
            )
        } else if (model.chatterType == ChatterType.GROUP) {
            ChatterGroupEditorPanel(
                editorModel,
                actions,
                baseId,
                model.canShowChatterInfoIcon ?: false,
                if (model.canShowCreateGroup == true) {
                    // Only an explicit true for canShowCreateGroup adds the listener, and null or
                    // false passes null.
                    CreateGroupClickListener(actions, this)
                } else {
                    null
                }
            )
        } else {
            null
        }
    }

    private class CreateGroupClickListener(
        private val actions: ChatterEditorBridge,
        private val factory: ChatterEditorFactory
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            actions.createGroup()
            // panel is read at click time, so dismiss runs only if the factory holds a panel then.
            factory.panel?.also {
                it.dismiss()
            }
        }
    }

}
