/*
 * Checks the ownership transfer screens on a launched LauncherActivity. The share view factory
 * from Koin opens TransferApplyFragment, and the sheet's done button leads to a confirmation
 * dialog. OwnerTransferApplyExecutor.parse turns the server's answer into data or into a
 * ServerErrorException carrying a fail map. TransferOwnerHelper reads that map and builds the
 * confirmation text. Each test gets a freshly built activity, torn down after it through its
 * lifecycle.
 */
package permission.transfer

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.error.ErrorCodeChecker
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.TransferApplyInfo
import com.bytedance.ee.bear.middleground.permission.transfer.executor.OwnerTransferApplyExecutor
import com.norriren.component.universe_design.button.UDButton
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import permission.transfer.TransferApplyFragment
import permission.transfer.TransferOwnerHelper
import permission9.ShareUiProxy
import settings.ShareViewFactory

@RunWith(RobolectricTestRunner::class)
class OwnerTransferTest {
    /**
     * Built and set up when the test instance is made, so every test starts with its own resumed
     * activity.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        // Runs the remaining lifecycle steps so the activity and its fragments are released before
        // the next test.
        controller.pause().stop().destroy()
    }

    /**
     * Transfer info for one document; only type changes between calls, and ownerName is the name
     * the confirmation message shows.
     */
    private fun info(type: Int) = TransferApplyInfo().apply {
        token = "doc-token"
        this.type = type
        title = "Quarterly plan"
        ownerId = "owner-id"
        ownerName = "Alice"
        icon = R.drawable.doc_widget_icon_doc
    }

    /**
     * Reports the active network as having Wi-Fi transport, so the activity appears online.
     */
    private fun online() {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Collects the text of every TextView under the dialog's decor view, depth first, so the title
     * and message are found wherever the layout puts them.
     */
    private fun dialogText(dialog: Dialog): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: android.view.View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return texts
    }

    /**
     * The transfer request sheet opens through the program's share view factory (the proxy over
     * the user's factory); with no server the pre-check fails with no 10053, so the direct
     * transfer's confirmation shows.
     */
    @Test
    fun theShareViewFactoryOpensTheTransferSheetAndItsDoneButtonAsksToConfirm() {
        online()
        val factory = KoinJavaComponent.get<ShareViewFactory>(ShareViewFactory::class.java)
        // The factory from Koin is the ShareUiProxy, so the call goes through the proxy.
        assertTrue(factory is ShareUiProxy)
        factory.showTransferApply(activity, info(2), null, false)
        // Runs the pending fragment transaction at once so the sheet can be found by its tag.
        activity.supportFragmentManager.executePendingTransactions()
        val sheet = activity.supportFragmentManager.findFragmentByTag("TransferApplyFragment") as TransferApplyFragment
        val view = sheet.requireView()
        assertEquals("Quarterly plan", view.findViewById<TextView>(R.id.selected_doc_name).text.toString())
        assertEquals(2, view.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        view.findViewById<UDButton>(R.id.doneBtn).performClick()
        // Lets the main looper run the work posted by the click, including showing the dialog.
        ShadowLooper.idleMainLooper()
        val confirm = ShadowDialog.getLatestDialog()
        val texts = dialogText(confirm)
        // The collected texts go into the failure message, so a mismatch shows what the dialog
        // held.
        assertTrue(texts.toString(), texts.contains("Transfer ownership"))
        assertTrue(texts.toString(), texts.contains("Transfer ownership of this document to Alice?"))
    }

    /** The server's answer: code 0 gives its data; any other code is the error the sheet branches on (10053: ask the owner). */
    @Test
    fun aNonZeroCodeBecomesTheServerErrorWithItsFailMap() {
        // Code 0 gives the data object, read here through optString.
        assertEquals("space", OwnerTransferApplyExecutor.parse("{\"code\":0,\"data\":{\"to\":\"space\"}}")!!.optString("to"))
        try {
            OwnerTransferApplyExecutor.parse("{\"code\":10053,\"msg\":\"need approval\",\"data\":{\"fail_map\":{\"doc-token\":2002}}}")
            fail()
        } catch (e: NetService.ServerErrorException) {
            // The error carries code 10053, and its data is the body's data object as a string,
            // parsed again to reach fail_map.
            assertTrue(ErrorCodeChecker.hasErrorCode(e, 10053))
            val failMap = JSONObject(e.data).optJSONObject("fail_map")
            // hasFailCode is true only when the given token maps to the given code; another token
            // or a null map gives false.
            assertTrue(TransferOwnerHelper.hasFailCode(failMap, 2002, "doc-token"))
            assertFalse(TransferOwnerHelper.hasFailCode(failMap, 2002, "other-token"))
            assertFalse(TransferOwnerHelper.hasFailCode(null, 2002, "doc-token"))
        }
    }

    /** Minutes (28) get the bot-aware explanation; other documents the plain one, or the move-to-space one. */
    @Test
    fun theConfirmationTextDependsOnTheKindAndTheMoveToSpace() {
        // Arguments are context, type, the new owner's name and two flags; the first flag set to
        // true selects the move-to-space text.
        val minutes = TransferOwnerHelper.buildOwnerTransferConfirm(activity, 28, "Bob", false, false)
        assertEquals("Transfer ownership to Bob?", minutes.first)
        assertEquals("Bob becomes the owner of this minutes, and Minutes Assistant keeps working for it.", minutes.second)
        val toSpace = TransferOwnerHelper.buildOwnerTransferConfirm(activity, 2, "Bob", true, false)
        assertEquals("Transfer ownership to Bob? The document moves to their space.", toSpace.second)
        // getDocTypeName takes the type before the context; type 0 names a folder.
        assertEquals("folder", TransferOwnerHelper.getDocTypeName(0, activity))
    }
}
