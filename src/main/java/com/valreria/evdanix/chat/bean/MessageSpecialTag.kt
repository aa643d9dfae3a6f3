/*
 * Reads display flags from a message's ext map; a missing ext, a missing key and an empty value
 * all count as absent.
 */
package com.valreria.evdanix.chat.bean

import com.valreria.im.bean.message.Message

/** The special tag the server gave the message (its ext "special_tag"), or null. */
fun Message.getSpecialTag(): String? = ext?.get("special_tag")?.ifEmpty { null }

/**
 * True only when special_tag is present and not empty.
 */
fun Message.hasSpecialTag(): Boolean = getSpecialTag() != null

/** Whether the answer is drawn in a special render scene (its ext "render_scene" names one). */
fun Message.isSpecialRenderScene(): Boolean = !ext?.get("render_scene").isNullOrEmpty()
