/*
 * Posts the move with a loading toast and parses the answer to the new wiki token, then on the
 * main thread either reports success, tells open space lists of the move and closes the picker's
 * activity, or logs and shows a failure toast. destroy cancels a move still pending.
 */
package com.bytedance.ee.bear.list.move

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.list.list.SpaceListManager
import com.bytedance.ee.bear.list.selector.SpaceSelectorBean
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiAction
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiActionUtils
import com.ss.android.lark.R
import command.Command2
import io.reactivex.disposables.CompositeDisposable
import log3.BearLogger
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import scheduler.Schedulers2

/**
 * Moves the space object of [source] (its title holds the object token, its space type the object
 * type) into the wiki space [spaceId], under the picked node [target] (top level: under the root).
 * The picker closes with result code 100 and the new wiki token.
 */
class SpaceMoveToWikiCommand(
    private val context: Context?,
    private val fragment: Fragment,
    private val target: WikiSelectorBean,
    private val spaceId: String?,
    private val source: SpaceSelectorBean?,
    private val isTopLevel: Boolean
) : Command2 {
    private val disposables = CompositeDisposable()

    override fun execute() {
        val context = context ?: return
        // Without a source bean nothing is shown or sent; the call only logs.
        val source = source ?: return BearLogger.infoTagged(TAG, "execute()...space bean is null.")
        Toast.showLoading(context, context.getString(WikiActionUtils.getLoadingTextRes(WikiAction.MOV)))
        val request = NetService.GetRequest(PATH)
        request.setMethod(NetService.METHOD_POST)
        // target_parent_token is empty at top level or when the target has no wiki token;
        // otherwise it is that token.
        request.setBody(
            JSONObject().put("obj_token", source.title ?: "").put("obj_type", source.spaceType)
                .put("target_space_id", spaceId ?: "")
                .put("target_parent_token", if (isTopLevel) "" else target.wikiToken ?: "").toString()
        )
        val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
        // observeOn puts both callbacks on the main thread, where the toasts and finishing the
        // activity run.
        disposables.add(netService.create(NetService.NetResult { data -> parseWikiToken(data) }).pull(request)
            .observeOn(Schedulers2.mainThread())
            .subscribe({ wikiToken ->
                Toast.cancelLoading()
                Toast.showSuccessText(context, R.string.Doc_Wiki_MoveSuccess)
                // Listeners get source.title as the node and target.wikiToken as its parent
                // whatever isTopLevel was; notifyMoved turns nulls into empty strings.
                SpaceListManager.getInstance().notifyMoved(source.title, target.wikiToken)
                // A detached fragment has no activity, so no result is set and nothing closes,
                // though the move succeeded.
                fragment.activity?.let {
                    it.setResult(100, Intent().putExtra("move_wiki_token", wikiToken))
                    it.finish()
                }
            }, { error ->
                BearLogger.errorTagged(TAG, "move failed, error = $error")
                Toast.cancelLoading()
                Toast.showFailureText(context, WikiActionUtils.getFailureText(WikiAction.MOV, error))
            }))
    }

    /**
     * Disposing the pending request stops both callbacks, so no toast or finish follows destroy;
     * the loading toast is cancelled here instead.
     */
    override fun destroy() {
        disposables.clear()
        Toast.cancelLoading()
    }

    companion object {
        private const val TAG = "SpaceMoveToWikiCommand"
        const val PATH = "/space/api/wiki/v2/tree/move_space_to_wiki/"

        /** `{code, data: {wiki_token}}`; a code other than 0 is the server's error. */
        @JvmStatic
        fun parseWikiToken(data: String): String {
            val json = JSONObject(data)
            val code = json.optInt("code", -1)
            if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
            // A missing wiki_token gives an empty string, which is still returned as the result
            // extra.
            return json.optJSONObject("data")?.optString("wiki_token") ?: ""
        }
    }
}
