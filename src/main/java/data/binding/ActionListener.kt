package data.binding

import com.bytedance.ee.bear.renvilix.uikit.Action

/** Receives the actions that a bound view raises. */
interface ActionListener {
    fun onAction(action: Action)
}
