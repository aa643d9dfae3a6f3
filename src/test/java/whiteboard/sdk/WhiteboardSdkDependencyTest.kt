/*
 * Drives the whiteboard client through the chat config held in the Koin global context. A listener
 * counts init callbacks, and initClient is called twice. applySketchMode then pushes tool, colours
 * and width into the shared fields of WbClientManager. destroyClient ends the client. The listener
 * must be set before initClient, or the init callback could not be counted.
 */
package whiteboard.sdk

import com.dravinix.wb_lib.type.WbTool
import com.ss.android.vc.wb.adapter.client.WbClientManager
import com.ss.vc.core.inmeeting.module.sketch.action.SketchMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import sketch.ChatConfig

@RunWith(RobolectricTestRunner::class)
class WhiteboardSdkDependencyTest {

    // Job: the registered whiteboard client starts once, takes the sketch tools and is torn down.
    @Test
    fun clientStartsOnceTakesToolsAndIsDestroyed() {
        val config = GlobalContext.get().get<ChatConfig>()
        var inited = 0
        // Only onClientInited is counted; the other callbacks are left empty.
        config.setListener(object : sketch.WhiteboardListener {
            override fun onClientInited() { inited++ }
            override fun onSyncDataChanged(data: ByteArray?) {}
            override fun onUndoRedoStatusChanged(canUndo: Boolean, canRedo: Boolean) {}
        })
        config.initClient("chat", "user", 1, null)
        // A second initClient with the same arguments does not start the client again, so the
        // count stays at 1.
        config.initClient("chat", "user", 1, null)
        assertEquals(1, inited)
        assertTrue(config.isWbInitialized())

        config.applySketchMode(SketchMode.ARROW, 0xff0000, 0x00ff00, 3.7f)
        assertEquals(WbTool.ARROW, WbClientManager.currentTool)
        assertEquals(0xff0000, WbClientManager.currentFillColor)
        assertEquals(0x00ff00, WbClientManager.currentStrokeColor)
        // A width of 3.7 is stored as 3: the float is cut, not rounded, to an int.
        assertEquals(3, WbClientManager.currentStrokeWidth)
        config.applySketchMode(SketchMode.ERASER, 1, 2, 9f)
        assertEquals(WbTool.ERASER, WbClientManager.currentTool)
        // The eraser call passes width 9, yet the stored width stays 3, so this mode leaves the
        // stroke width as it was.
        assertEquals(3, WbClientManager.currentStrokeWidth)

        config.destroyClient()
        assertFalse(config.isWbInitialized())
    }
}
