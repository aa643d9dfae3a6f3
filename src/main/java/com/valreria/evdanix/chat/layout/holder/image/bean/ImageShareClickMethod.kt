/*
 * Each constant carries the lowercase string sent in click events; for example, LONG_PRESS sends
 * long_press.
 */
package com.valreria.evdanix.chat.layout.holder.image.bean

/** How the user reached an image's share or save action, as the click events name it. */
enum class ImageShareClickMethod(val value: String) {
    BUTTON("button"),
    LONG_PRESS("long_press"),
}
