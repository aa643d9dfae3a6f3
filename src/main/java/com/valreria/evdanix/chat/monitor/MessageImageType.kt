/*
 * The two image kinds that the load log names.
 */
package com.valreria.evdanix.chat.monitor

/** The kind of message image being loaded, as the load monitor reports it. */
enum class MessageImageType {
    IMAGE,
    VIDEO,
}
