/*
 * Checks ChatterEditorFactory.showPanel, which picks a panel by the model's chatter type: a user
 * panel for USER, a group panel for GROUP and none for a null type. The factory's action handler
 * host collects the JSON actions the panels send, so clicks on the notify bar or the create group
 * button show up in sent. The panel takes its base id from the model's location, or an empty
 * string when there is none, and is shown as a dialog.
 */
package renvilix.chatter

import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.bitable.celleditor.bean.EditorLocation
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.chatter.ChatterEditorModel
import com.bytedance.ee.bear.bitable.celleditor.editor.chatter.ChatterGroupEditorPanel
import com.bytedance.ee.bear.bitable.celleditor.editor.chatter.ChatterType
import com.bytedance.ee.bear.bitable.celleditor.editor.chatter.ChatterUserEditorPanel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.contract.WebEventBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChatterEditorFactoryTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val editorContext = RenvilixEditorContext(activity, BitableAnalytic(object : BitableAnalytic.SceneInfo {
        override val eventBridge: WebEventBridge? = null
        override val biz: String? = null
    }), null)
    private val sent = ArrayList<JSONObject>()
    private val factory = ChatterEditorFactory(editorContext).apply {
        actionHandler.host = EditorActionHandler.Host { sent.add(it) }
    }

    /**
     * A two-person value with ids u1 and u2 at location base1, and the chatter type as given.
     */
    private fun model(type: ChatterType?) = ChatterEditorModel().apply {
        chatterType = type
        fieldName = "Owner"
        location = EditorLocation("t1", "r1", "f1", "base1")
        value = listOf(mapOf("id" to "u1", "name" to "Ann"), mapOf("id" to "u2", "name" to "Bo"))
    }

    @Test
    fun aPeopleCellsPanelListsThePeopleAndItsNotifyBarTellsTheTable() {
        // With notify bar and notifies enabled and multiple selection on, the user panel lists one
        // checkbox row per person, keyed by id in value order, and its notify bar starts checked.
        val panel = factory.showPanel(model(ChatterType.USER).apply { notifyBarEnable = true; notifiesEnable = true; multiple = true }, "")
        ShadowLooper.idleMainLooper()
        panel as ChatterUserEditorPanel
        assertEquals("base1", panel.baseId)
        assertEquals(listOf("u1", "u2"), panel.memberRows.keys.toList())
        assertTrue(panel.memberRows.values.all { it is CheckBox })
        val bar = panel.notifyBar!!
        assertTrue(bar.isChecked)

        // Unchecking the bar sends a single Notify action with shouldNotify false.
        bar.performClick()
        assertEquals(JSONObject().fluentPut("action", "Notify").fluentPut("shouldNotify", false), sent.single())
    }

    @Test
    fun creatingAGroupSendsTheActionThenClosesThePanelAndOtherKindsGetNoPanel() {
        // Without a location, the group panel's baseId is an empty string.
        val panel = factory.showPanel(model(ChatterType.GROUP).apply { canShowCreateGroup = true; location = null }, "")
        ShadowLooper.idleMainLooper()
        panel as ChatterGroupEditorPanel
        assertEquals("", panel.baseId)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // Creating a group sends CreateGroup and then dismisses the panel's dialog.
        panel.createGroupButton!!.performClick()
        assertEquals("CreateGroup", sent.single().getString("action"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // When canShowCreateGroup is not set, the group panel has no create group button.
        val withoutCreate = factory.showPanel(model(ChatterType.GROUP), "") as ChatterGroupEditorPanel
        ShadowLooper.idleMainLooper()
        assertNull(withoutCreate.createGroupButton)
        assertNull(factory.showPanel(model(null), ""))
        // A GROUP model cannot show the notify bar, even with notifyBarEnable set.
        assertFalse(ChatterEditorModel().apply { chatterType = ChatterType.GROUP; notifyBarEnable = true }.canShowNotifyBar())
    }
}
