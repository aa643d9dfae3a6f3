/*
 * Three callbacks that return nothing; only the click passes a Context.
 */
package chat.solvenia

import android.content.Context

/** What a deep research's progress card tells its owner: a click, a long press, and that its data is bound. */
interface SolveNiaCardListener {
    fun onCardClick(context: Context)

    fun onCardLongPress()

    fun onBindComplete()
}
