/*
 * The panel keeps two kinds of state. One is the workspace chosen last, which createDocumentFlow
 * falls back to and showSelectPanel offers. The other is per-key results with their observers,
 * which showSelectPanel publishes under the action's name. Creation posts a JSON body to
 * CREATE_PATH through NetService's puller and parses the reply with CreateParser.
 */
package renvilix.create

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import app.docs2.DocType2
import com.alibaba.fastjson.JSON
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.create.DocumentCreateInfo
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.bear.renvilix.RenvilixFeatures
import com.bytedance.ee.bear.route.RouteBean
import com.bytedance.ee.bear.route.RouteNavigator
import com.bytedance.ee.bear.workspace.HomepageListType
import com.bytedance.ee.bear.workspace.NewBaseEntry
import com.bytedance.ee.bear.workspace.NewBaseType
import com.bytedance.ee.bear.workspace.WorkspaceAction
import io.reactivex.Flowable
import log3.BearLogger
import org.koin.java.KoinJavaComponent

/**
 * The tables' creation panel: creates tables through the documents' server (NetService), opens
 * documents through the route navigator, and asks the user with plain dialogs.
 */
class RenvilixCreationPanel : CreationPanel {
    /**
     * The last state published per key, replayed to observers that register later.
     */
    private val results = HashMap<String, SwitchState>()
    private val observers = HashMap<String, MutableList<(SwitchState) -> Unit>>()

    /** The workspace chosen last (empty until one is). */
    override var workspaceToken: String = ""
        /**
         * Only pickWorkspace sets it, and only to a non-empty token, so once set it never goes
         * back to empty.
         */
        private set

    /**
     * A title argument wins; otherwise the activity's title is used, or an empty string when there
     * is no activity or the title is null.
     */
    override fun getFragmentTitle(fragment: Fragment): String =
        fragment.arguments?.getString(ARG_TITLE) ?: fragment.activity?.title?.toString().orEmpty()

    /**
     * Nothing is sent until the Flowable is subscribed. A table goes into the params' workspace,
     * else (unless a new workspace is asked for) into the one chosen last.
     */
    override fun createDocumentFlow(params: RenvilixCreationParams): Flowable<DocumentCreateInfo> = Flowable.defer {
        val body = linkedMapOf<String, Any>("type" to DocType2.RENVILIX.getValue())
        // For example, with no params workspace, needNewWorkspace false and a last choice w1,
        // workspace_token w1 is sent. With needNewWorkspace true, or no choice yet, none is sent.
        // A params workspace is always sent.
        val workspace = params.workspaceToken ?: workspaceToken.takeIf { !params.needNewWorkspace && it.isNotEmpty() }
        workspace?.let { body["workspace_token"] = it }
        // need_new_workspace is always sent; the other optional keys are sent only when not null.
        body["need_new_workspace"] = params.needNewWorkspace
        params.templateToken?.let { body["template_token"] = it }
        params.templateId?.let { body["template_id"] = it }
        params.title?.let { body["name"] = it }
        params.workspaceTitle?.let { body["workspace_title"] = it }
        params.source?.let { body["source"] = it }
        val request = NetService.GetRequest(CREATE_PATH).apply {
            setMethod(NetService.METHOD_POST)
            setBody(JSON.toJSONString(body))
        }
        // Subscribers get the puller's Flowable; CreateParser turns the reply into a
        // DocumentCreateInfo or an error.
        KoinJavaComponent.get<NetService>(NetService::class.java).createPuller(CreateParser()).pull(request)
    }

    override fun observeResult(key: String, callback: (SwitchState) -> Unit) {
        observers.getOrPut(key) { mutableListOf() }.add(callback)
        // If the key already has a result, the new callback is called at once, during this call.
        results[key]?.let(callback)
    }

    /** Sends [state] to every observer of [key]; later observers get it at once. */
    private fun publishResult(key: String, state: SwitchState) {
        results[key] = state
        // Iterates over a copy, so a callback that adds an observer for the same key doesn't
        // disturb this pass. That new observer already gets the state through observeResult's
        // replay.
        observers[key]?.toList()?.forEach { it(state) }
    }

    /** Offers the table to the route navigator's interceptors and keeps it as an open tab. */
    override fun openDocument(context: Context, token: String, name: String) {
        val navigator = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)
        // The tab is added before routing, so it stays even when no route takes the URL.
        navigator.addTab(token, name, false)
        if (!navigator.route(context, BearUrl(DocType2.RENVILIX.typeName(), token), RouteBean())) {
            BearLogger.infoTagged(TAG, "openDocument: no route took $token")
        }
    }

    /** An empty token chooses nothing; otherwise it becomes the workspace and the callback gets it. */
    override fun pickWorkspace(action: WorkspaceAction, token: String, callback: (String) -> Unit) {
        if (token.isEmpty()) return
        workspaceToken = token
        callback(token)
    }

    override fun reportEvent(event: String, params: Map<String, Any>) {
        BearLogger.infoTagged(TAG, "event $event $params")
    }

    override fun showConfirmDialog(context: Context, title: String, onPositiveClick: () -> Unit) {
        // Cancel just dismisses; only OK runs onPositiveClick.
        AlertDialog.Builder(context).setTitle(title)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveClick() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showDialog(context: Context, title: String, onPositiveClick: () -> Unit) {
        AlertDialog.Builder(context).setTitle(title)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveClick() }
            .show()
    }

    /** On with the tables' create switch. */
    override fun isEnabled(): Boolean = RenvilixFeatures.isBoostCreateEnabled()

    /**
     * Asks where the table goes: a new workspace, or the workspace chosen last when there is one.
     * The choice goes to both callbacks and to the observers of the action's name.
     */
    override fun showSelectPanel(
        context: Context, action: WorkspaceAction, templateToken: String?, templateId: String?,
        callback: ListSelectCallback?, resultCallback: ResultCallback2?,
        firstHomepageListType: NewBaseType?, entry: NewBaseEntry?
    ) {
        val current = workspaceToken
        // Index 0 is always the new workspace; the current one is offered only once a workspace
        // has been picked.
        val choices = if (current.isEmpty()) arrayOf(NEW_WORKSPACE) else arrayOf(NEW_WORKSPACE, CURRENT_WORKSPACE)
        AlertDialog.Builder(context).setTitle(action.name)
            .setItems(choices) { _, which ->
                val newWorkspace = which == 0
                // The token captured when the panel opened is used, even if the workspace changes
                // while the dialog is up.
                val result = NewRenvilixSelectResult(if (newWorkspace) null else current, newWorkspace)
                // Only NewBaseType.RECENT maps to the recent list; every other value, null
                // included, gives the workspace list.
                val type = if (firstHomepageListType == NewBaseType.RECENT) HomepageListType.RECENT else HomepageListType.WORK_SPACE
                try {
                    // For a new workspace the result token is null, so no TokenNamePair is passed.
                    callback?.onSelected(SelectedListInfo(type, choices[which], result.workspaceToken?.let { TokenNamePair(it, choices[which]) }))
                } catch (e: Exception) {
                    BearLogger.errorTaggedWithThrowable(TAG, "showSelectPanel onSelected failed", e)
                }
                resultCallback?.onResult(result)
                // For example, choosing the current workspace publishes SwitchState(false, true)
                // to observers of action.name.
                publishResult(action.name, SwitchState(newWorkspace, !newWorkspace))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Reads `{"code":0,"data":{"url":...}}`; another code fails with the server's error. */
    private class CreateParser : NetService.NetResult<DocumentCreateInfo> {
        override fun parse(data: String): DocumentCreateInfo {
            val json = JSON.parseObject(data)
            val code = json.getIntValue("code")
            // getIntValue gives 0 for a missing code, so a reply without one is read as success.
            if (code != 0) throw NetService.ServerErrorException(code, json.getString("msg"), data)
            // A missing data object or url yields an empty url rather than an error.
            return DocumentCreateInfo(json.getJSONObject("data")?.getString("url").orEmpty())
        }
    }

    companion object {
        private const val TAG = "RenvilixCreationPanel"
        const val CREATE_PATH = "/space/api/bitable/create/"
        const val ARG_TITLE = "title"
        const val NEW_WORKSPACE = "New workspace"
        const val CURRENT_WORKSPACE = "Current workspace"
    }
}
