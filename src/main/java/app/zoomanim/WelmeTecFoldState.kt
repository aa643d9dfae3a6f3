/*
 * Implemented by whatever keeps the fold state; readers must handle null.
 */
package app.zoomanim

import com.valreria.evdanix.chat.bean.WelmeTecFoldStatus

/** Holds how the chat's deep-think (welmeTec) messages are folded now; null when nothing is set. */
interface WelmeTecFoldState {
    fun getWelmeTecFoldStatus(): WelmeTecFoldStatus?
}
