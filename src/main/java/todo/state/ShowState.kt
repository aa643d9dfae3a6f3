/*
 * Carries a single visibility flag, true unless set, as a JackState.
 */
package todo.state

import com.norriren.arch.jack.JackState
import params.ParamsBase

class ShowState(val isShow: Boolean = true) : ParamsBase(), JackState {
    override fun getObjects(): Array<Any> = arrayOf(isShow)
}
