/*
 * Defines what a creation screen needs from its host. That covers a fragment title, a stream that
 * creates a document from RenvilixCreationParams, result observation, opening documents, workspace
 * picking, dialogs, event reporting and an enabled check. Selection results from showSelectPanel
 * come back through the optional ListSelectCallback or ResultCallback2.
 */
package renvilix.create

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.contract.create.DocumentCreateInfo
import com.bytedance.ee.bear.workspace.NewBaseEntry
import com.bytedance.ee.bear.workspace.NewBaseType
import com.bytedance.ee.bear.workspace.WorkspaceAction
import io.reactivex.Flowable

public interface CreationPanel {
    public fun getFragmentTitle(fragment: Fragment): String

    /**
     * Results arrive as an RxJava Flowable of DocumentCreateInfo, so the caller receives them only
     * by subscribing.
     */
    public fun createDocumentFlow(params: RenvilixCreationParams): Flowable<DocumentCreateInfo>

    public fun observeResult(key: String, callback: (SwitchState) -> Unit)

    public fun openDocument(context: Context, token: String, name: String)

    public val workspaceToken: String

    public fun pickWorkspace(action: WorkspaceAction, token: String, callback: (String) -> Unit)

    public fun reportEvent(event: String, params: Map<String, Any>)

    fun showConfirmDialog(context: Context, title: String, onPositiveClick: () -> Unit)

    fun showDialog(context: Context, title: String, onPositiveClick: () -> Unit)

    public fun isEnabled(): Boolean

    public fun showSelectPanel(context: Context, action: WorkspaceAction,
                               templateToken: String? = null,templateId : String? = null,
                               callback: ListSelectCallback? = null,
                               resultCallback: ResultCallback2? = null,
                               firstHomepageListType: NewBaseType? = null,
                               entry: NewBaseEntry? = null)
}
