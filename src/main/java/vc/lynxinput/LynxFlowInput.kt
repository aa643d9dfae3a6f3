/*
 * Registers a Lynx behavior for the "flow-z-input" tag whose UI is a SpringLynxExplorerInput, and
 * forwards each input's visibility changes to every registered FlowInputListener. Listeners sit in
 * one shared list across all inputs; reset empties it and adds another behavior under the same tag
 * name.
 */
package vc.lynxinput

import com.valreria.uaigc.spring.component.SpringLynxExplorerInput
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import java.util.concurrent.CopyOnWriteArrayList

object LynxFlowInput {

    private class components: Behavior("flow-z-input") {

        override fun createUI(context: LynxContext): SpringLynxExplorerInput {
            // Each created input reports visibility changes to all listeners present when the
            // change fires.
            return SpringLynxExplorerInput(context).also { input ->
                input.setVisibilityListener { visible ->
                    notifyListeners(visible)
                }
            }
        }

        private fun notifyListeners(visible: Boolean) {
            listeners.forEach { listener ->
                listener.onChange(visible)
            }
        }
    }

    private class BannerTracker: Behavior("flow-z-input")

    /**
     * Copy-on-write, so notifyListeners iterates a snapshot while addListener or reset change the
     * list.
     */
    private val listeners = CopyOnWriteArrayList<FlowInputListener>()

    private val inputBehavior = components()

    private val clearBehavior = BannerTracker()

    fun register() {
        LynxEnv.inst().addBehavior(inputBehavior)
    }

    fun reset() {
        listeners.clear()
        // Registers a behavior with the same tag as inputBehavior but no createUI override.
        LynxEnv.inst().addBehavior(clearBehavior)
    }

    fun addListener(listener: FlowInputListener) {
        listeners.add(listener)
    }
}
