/*
 * Holds a single title string, exposed through getObjects, as a JackState.
 */
package todo.state

import com.norriren.arch.jack.JackState
import params.ParamsBase

class TitleState(val title: String) : ParamsBase(), JackState {
    override fun getObjects(): Array<Any> = arrayOf(title)
}
