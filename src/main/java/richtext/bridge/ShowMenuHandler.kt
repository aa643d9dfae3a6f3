/*
 * Shows a floating selection menu over a rich-text web view when the page reports a selection, and
 * copies that selection to the managed clipboard when an item is tapped. handle stores the
 * AISelectionData and restarts the action mode. The callbacks read that stored data later to fill
 * the menu, place the toolbar and build the clip. actionMode holds the single live mode: each
 * start finishes the previous one, creation replaces it, and dismiss or destruction clears it.
 */
package richtext.bridge

import android.content.ClipData
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import bridge.BridgeCallback
import bridge.BridgeHandler
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.util.ui.ScreenUtils
import com.bytedance.supervisor.token.Token
import com.ss.android.lark.inline.ai.ui.richtext.RichtextPreviewWebview
import com.ss.android.lark.inline.ai.ui.richtext.selection.AISelectionData
import com.ss.android.lark.log.Log
import com.obralix.lark.emm.impl.EnterpriseMobilityManagementModule
import com.obralix.lark.emm.impl.clipboard.SCClipboardScene
import oblalin.InlineEditor

class ShowMenuHandler(private val host: InlineEditor?) : BridgeHandler<AISelectionData, LarkWebView> {

    /**
     * On M and later the wrapper adds onGetContentRect, which places the floating toolbar at the
     * selection; older versions use the plain callback.
     */
    private val callback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ActionModeCallbackWrapper(ActionModeCallback())
    } else {
        ActionModeCallback()
    }

    /**
     * The live menu, or null; onCreateActionMode sets it, and finishActionMode or
     * onDestroyActionMode clears it.
     */
    private var actionMode: ActionMode? = null

    /**
     * The latest selection payload, read by the callbacks only when they run, so a later payload
     * changes what the menu shows and copies.
     */
    private var selectionData: AISelectionData? = null

    override fun handle(
        data: AISelectionData?,
        callback: BridgeCallback,
        bridgeName: String?,
        jsbObject: LarkWebView?
    ) {
        Log.i("RichtextPreviewBridge", "$TAG : $data")
        // Other web view types are ignored, and the previous selectionData is kept.
        if (jsbObject is RichtextPreviewWebview) {
            this.selectionData = data
            showMenu(jsbObject)
        }
    }

    fun dismiss() {
        finishActionMode()
    }

    private fun showMenu(webview: RichtextPreviewWebview) {
        // Finishing first keeps at most one menu open across repeated selection events.
        finishActionMode()
        actionMode = startMenu(webview)
    }

    private fun finishActionMode() {
        if (actionMode != null) {
            Log.i("RichtextPreviewBridge", "finishActionMode")
            actionMode?.finish()
            actionMode = null;
        }
    }

    private fun startMenu(webview: RichtextPreviewWebview): ActionMode? {
        // TYPE_FLOATING needs API 23, the same check that picks the Callback2 wrapper for
        // callback.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webview.startActionMode(callback, ActionMode.TYPE_FLOATING)
        } else {
            webview.startActionMode(callback)
        }
    }

    inner class ActionModeCallbackWrapper(
        private val delegate: ActionMode.Callback
    ) : ActionMode.Callback2() {

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return delegate.onCreateActionMode(mode, menu)
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return delegate.onPrepareActionMode(mode, menu)
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return delegate.onActionItemClicked(mode, item)
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            return delegate.onDestroyActionMode(mode)
        }

        override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
            Log.i("RichtextPreviewBridge", "aiSelectionData.position : ${selectionData?.position}")
            // Without a position the rect stays as the framework supplied it. A missing edge
            // becomes 0, so a null top puts the rect's top at the view's top edge.
            selectionData?.position?.let {
                outRect?.set(
                    Rect(
                        (it.left ?: 0f).dpToPx(),
                        (it.top ?: 0f).dpToPx(),
                        (it.right ?: 0f).dpToPx(),
                        (it.bottom ?: 0f).dpToPx()
                    )
                )
            }
        }
    }

    inner class ActionModeCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            Log.i("RichtextPreviewBridge", "onCreateActionMode actionMode: ${actionMode?.hashCode()}, mode: ${mode?.hashCode()}, menu: ${menu?.hashCode()}")
            // A different mode that is still held is finished, so only the newest one remains.
            if (actionMode != null && actionMode != mode) {
                actionMode?.finish()
            }
            // Clearing drops any items already present, so the menu holds only the entries added
            // in onPrepareActionMode.
            menu?.clear()
            actionMode = mode
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // One item is added per selectionMenus entry, ordered by its index. Every item gets id
            // 0 and onActionItemClicked never reads it, so any entry performs the same copy.
            selectionData?.selectionMenus?.forEachIndexed { index, it ->
                menu?.add(769711401, 0, index, it.text)
            }
            Log.i("RichtextPreviewBridge", "onPrepareActionMode actionMode: ${actionMode?.hashCode()}, mode: ${mode?.hashCode()}, menu: ${menu?.hashCode()}, menu.size: ${menu?.size()}")
            return true
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            Log.i("RichtextPreviewBridge", "onActionItemClicked actionMode: ${actionMode?.hashCode()}, mode: ${mode?.hashCode()}, title: ${item?.title}, itemId: ${item?.itemId}")
            val clipboardController = EnterpriseMobilityManagementModule.getInstance().clipboardManager
            // The host's text serves as the encryption id; with no host it is empty.
            val encryptId = host?.text ?: ""
            Log.i("RichtextPreviewBridge", "onActionItemClicked encryptId: $encryptId")
            // The scene is set before the clip is written, so the copy goes through the scene
            // chosen for this host.
            clipboardController.resetScene(createClipboardScene(encryptId))
            // The label is empty; both the plain text and the HTML come from the stored selection,
            // and either can be null.
            val clipboardData = ClipData.newHtmlText(
                "",
                selectionData?.text,
                selectionData?.htmlText
            )
            val token = Token("LARK-PSDA-android_oblalin_roadster_selection")
            clipboardController.setPrimaryClip(clipboardData, token)
            // Closes the menu after copying; finishing the mode then brings onDestroyActionMode.
            dismiss()
            return true
        }

        private fun createClipboardScene(encryptId: String): SCClipboardScene {
            // 没有加密 id 时，使用非加密的剪贴板场景
            return if (TextUtils.isEmpty(encryptId)) {
                SCClipboardScene.SCENE_DEFAULT
            } else {
                // apply sets the id on SCENE_ENCRYPT and returns SCENE_ENCRYPT itself.
                SCClipboardScene.SCENE_ENCRYPT.apply { setParam(encryptId) }
            }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            Log.i("RichtextPreviewBridge", "onDestroyActionMode actionMode: ${actionMode?.hashCode()}, mode: ${mode?.hashCode()}")
            // This comparison is by identity: only a different, still-held mode is finished before
            // the field is cleared.
            if (actionMode != null && actionMode !== mode) {
                actionMode?.finish()
            }
            actionMode = null
        }
    }

    /**
     * Converts the page's dp edges into the pixel values outRect expects, through ScreenUtils.
     */
    private fun Float.dpToPx(): Int {
        return ScreenUtils.dpToPx(this)
    }

    companion object {

        private const val TAG = "AISelectionShowMenuHandler"
    }
}
