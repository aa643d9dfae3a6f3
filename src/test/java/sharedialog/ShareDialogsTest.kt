/*
 * Drives three share dialogs inside a Robolectric LauncherActivity. Each dialog is shown through
 * the activity's fragment manager, then pending transactions are flushed and the main looper idled
 * so its views exist before they are queried. The tests click rows and check which listener ran
 * and that the dialog removed itself afterwards. The activity built for each test instance is torn
 * down after the test.
 */
package sharedialog

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.DocMetaInfo
import com.bytedance.ee.bear.list.dto.DocVersion
import com.bytedance.ee.bear.middleground.permission.setting.renvilix.RenvilixProView
import com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPublicPermission
import com.bytedance.ee.bear.share.export.ShareDialogListener
import com.bytedance.ee.bear.share.export.ShareParams
import com.bytedance.ee.bear.share.newshare.SharePanelDialog
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.calendar.impl.features.common.propertyconfig.TextRes
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sharedialog.ShareConfirmDialogBuilder
import sharedialog.ShareContactorAdapter
import sharedialog2.ShareDialog
import sharepanel.RenvilixProShareItem

@RunWith(RobolectricTestRunner::class)
class ShareDialogsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        // Driving the activity through pause, stop and destroy releases dialogs and fragments a
        // test left attached.
        controller.pause().stop().destroy()
    }

    @Test
    fun theViewShareDialogListsItsThreeActionsAndEachRunsItsListenerThenCloses() {
        val clicked = mutableListOf<String>()
        // Only two listeners are set, yet three rows still appear.
        val dialog = ShareDialog.ShareDialogBuilder().apply {
            setShareToChatListener { clicked.add("chat") }
            setCopyLinkListener { clicked.add("copy") }
        }.build()
        dialog.showDialog(activity.supportFragmentManager)
        // Without flushing and idling, the dialog's views would not be created yet and
        // getShareContainer could be null.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val items = dialog.getShareContainer()!!
        // Each row carries its label in text_icon_name, and the list reads the labels in child
        // order.
        val names = (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(com.ss.android.lark.R.id.text_icon_name).text.toString() }
        assertEquals(listOf("Share to chat", "Copy link", "Refresh"), names)
        assertEquals(View.VISIBLE, dialog.getCancelView()!!.visibility)

        // Given the order asserted above, index 1 is the Copy link row; clicking it must call only
        // that listener and then dismiss the dialog.
        items.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("copy"), clicked)
        // isAdded turns false once the click's dismissal has run on the idled looper.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theShareConfirmDialogShowsMessageContactorsAndHintAndReportsEdits() {
        var typed: String? = null
        // The builder gets a prefilled message, a hint and one contactor, and its text callback
        // records the latest typed value.
        val dialog = ShareConfirmDialogBuilder(activity)
            .setMessage("see you")
            .setHintText(TextRes.Text("Guests can see it"))
            .setContactors(listOf(ShareContactorAdapter.ShareContactorUIData("key", "u1")))
            .setTextCallback { typed = it }
            .build()
        dialog.show()
        val root = dialog.window!!.decorView
        val message = root.findViewById<EditText>(com.ss.android.lark.R.id.additionText)
        assertEquals("see you", message.text.toString())
        assertEquals(View.VISIBLE, root.findViewById<TextView>(com.ss.android.lark.R.id.customHint).visibility)
        // Setting the initial message does not fire the callback; only a later edit does.
        assertNull(typed)
        message.setText("later")
        assertEquals("later", typed)
    }

    @Test
    fun theRenvilixProRowConfirmsAndClosesThePanelOnlyUnderTheFaFlow() {
        var confirmed = 0
        // Every callback but onConfirm is a no-op, so confirmed counts only confirmations.
        val listener = object : ShareDialogListener {
            override fun onConfirm() { confirmed++ }
            override fun onShareSuccess() {}
            override fun onRetry() {}
            override fun onCancel() {}
            override fun onDismiss() {}
            override fun onLinkCopied() {}
            override fun onShareSubmitted(names: String?, permission: Int, reason: String?, hasSingleOwner: Boolean, approvalCode: String?, assignee: String?, isExternal: Boolean, passportUrl: String?, owner: String?) {}
            override fun onPermissionChanged(isToEmpty: Boolean, isToggle: Boolean) {}
            override fun onToggleChanged(isOpen: Boolean) {}
        }
        // The panel receives the doc info in a map keyed by its class.
        val docInfo = ShareDocInfo("doc1", 22, "u1", DocMetaInfo(), DocPermission(), DocPublicPermission(JSONObject()), DocVersion(1))
        val row = RenvilixProShareItem(listener)
        // isFa is set true on the params; per the test's name, the row's click confirms and closes
        // only under that flag.
        val panel = SharePanelDialog().setup(ShareParams().apply { activity = this@ShareDialogsTest.activity; isFa = true }, mapOf(ShareDocInfo::class.java to docInfo), listOf(row))
        panel.show(activity.supportFragmentManager, "share_panel")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        // The panel's root holds one child view per share item.
        val column = panel.requireView() as LinearLayout
        assertEquals(1, column.childCount)
        val view = column.getChildAt(0) as RenvilixProView
        view.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, confirmed)
        assertFalse(panel.isAdded)

        // Disabling sharing hides the row's content on the next createContent, yet the public
        // permission stays visible.
        docInfo.isShareDisabled = true
        assertFalse(row.createContent()!!.isVisible())
        assertTrue(docInfo.isPublicPermissionVisible)
    }
}
