/*
 * Checks the view bindings of the realtime call's top bar: inflating into a parent attaches the
 * layout to it, so root is the parent itself, and the nested scene mode button carries its own
 * binding.
 */
package valreria.callview.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealtimeCallTopBindingTest {
    @Test
    fun theCallsTopBarInflatesIntoItsParentWithTheSceneModeButton() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val top = RealtimeCallTopBinding.inflate(LayoutInflater.from(context), parent)

        assertSame(parent, top.root)
        assertSame(top.realtimeCallNameContainer, top.realtimeCallName.parent)
        val scene = top.realtimeCallSceneButtonTop.binding
        assertSame(top.realtimeCallSceneButtonTop, scene.root)
        assertSame(top.realtimeCallSceneButtonTop, scene.sceneText.parent)

        // An empty FrameLayout has none of the button's child views, so bind fails, and the
        // failure message is expected to end with the id it could not find, here exit_divider.
        val missing = runCatching { SceneModeButtonBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(missing!!.message!!.endsWith("exit_divider"))
    }
}
