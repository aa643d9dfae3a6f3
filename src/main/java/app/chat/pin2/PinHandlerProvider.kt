/*
 * Pairs a pin type with the handler that builds payloads for it.
 */
package app.chat.pin2

import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType

/** Gives the handler of one pin type. */
interface PinHandlerProvider {
    fun getHandler(): PinHandler

    fun type(): PinType
}
