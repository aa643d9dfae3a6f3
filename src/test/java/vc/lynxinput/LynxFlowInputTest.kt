/*
 * Registers LynxFlowInput and attaches a listener that records each visibility it reports. It then
 * creates the "flow-z-input" element through LynxEnv and toggles the element's view visibility.
 * After reset, the same view's changes no longer reach the old listener, and creating the element
 * again yields null.
 */
package vc.lynxinput

import android.view.View
import com.valreria.uaigc.spring.component.SpringLynxExplorerInput
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.LynxContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LynxFlowInputTest {
    /**
     * The behavior lookup uses !!, so it fails if no "flow-z-input" behavior is registered at all.
     */
    private fun createInput(): Any? =
        LynxEnv.inst().getBehavior("flow-z-input")!!.createUI(LynxContext(RuntimeEnvironment.getApplication()))

    // Job: the flow input element of the Lynx pages reports each show and hide of its input to every
    // listener; a reset drops the listeners and the element's input.
    @Test
    fun inputVisibilityReachesListenersUntilReset() {
        val seen = mutableListOf<Boolean>()
        LynxFlowInput.register()
        LynxFlowInput.addListener(object : FlowInputListener {
            override fun onChange(inputVisible: Boolean) {
                seen += inputVisible
            }
        })
        val input = createInput() as SpringLynxExplorerInput

        input.visibility = View.GONE
        // The repeated GONE adds nothing: only changes are reported, so GONE, GONE, VISIBLE yields
        // false then true.
        input.visibility = View.GONE
        input.visibility = View.VISIBLE
        assertEquals(listOf(false, true), seen)

        LynxFlowInput.reset()
        input.visibility = View.GONE
        assertEquals(listOf(false, true), seen)
        // The behavior is still found after reset, but its createUI now returns null.
        assertNull(createInput())
    }
}
