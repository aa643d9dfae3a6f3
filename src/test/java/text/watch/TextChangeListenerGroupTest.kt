/*
 * Checks TextChangeListenerGroup, which an EditText takes as its text watcher and which passes
 * each change on to the listeners added to it. Muting holds back text changes only;
 * setActiveForTrackers still reports visibility to listeners that are also VisibilityListeners. A
 * key event counts as handled by the group when any of its listeners handles it.
 */
package text.watch

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import app.keyboard.panel.VisibilityListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextChangeListenerGroupTest {

    /**
     * Records text changes and visibility changes in one list in arrival order, so the test can
     * see how the two interleave.
     */
    private class Recorder : TextChangeListener, VisibilityListener {
        val events = mutableListOf<String>()
        override fun afterTextChanged(editable: android.text.Editable?) {
            events += "after:$editable"
        }
        override fun onVisibilityChanged(visible: Boolean) {
            events += "visible:$visible"
        }
    }

    // Job: an edit text's changes reach every listener of the group, except while it is muted.
    @Test
    fun changesReachListenersUnlessMuted() {
        val group = TextChangeListenerGroup()
        val recorder = Recorder()
        group.addListener(recorder)
        val editText = EditText(RuntimeEnvironment.getApplication())
        editText.addTextChangedListener(group)

        editText.setText("a")
        group.setMuted(true)
        // Muted, so setting b leaves no event.
        editText.setText("b")
        // Still muted, yet the visibility change gets through: muting holds back only text
        // changes.
        group.setActiveForTrackers(true)
        group.setMuted(false)
        editText.setText("c")

        assertEquals(listOf("after:a", "visible:true", "after:c"), recorder.events)
    }

    @Test
    fun aKeyEventHandledByOneListenerIsHandledByTheGroup() {
        val group = TextChangeListenerGroup()
        group.addListener(Recorder())
        group.addListener(object : TextChangeListener {
            override fun onKeyEvent(keyCode: Int, event: android.view.KeyEvent?) = true
        })
        // The second listener returns true, so the group reports true whatever the Recorder's
        // default answer is.
        assertEquals(true, group.onKeyEvent(android.view.KeyEvent.KEYCODE_DEL, null))
    }
}
