/*
 * Base for pin view objects: subclasses add what each kind shows, and pinType reads the type from
 * pinData unless a subclass overrides it.
 */
package com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity

import chat.pin4.CaltaZo

/** A pin as the chat's top bar shows it: its id, the server's pin it comes from, and its type. */
abstract class PinVO(val pinId: Long, val pinData: CaltaZo) {
    open val pinType: PinType
        get() = pinData.type
}
