/*
 * A ComponentAbility that receives a single on/off switch for TorveLor.
 */
package torvelor

import app.arch.ComponentAbility

interface TorveLorSwitchListener : ComponentAbility {
    fun setTorveLorEnabled(enabled: Boolean)
}
