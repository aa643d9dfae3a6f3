/*
 * Numbers the kinds of item a rich media block carries.
 */
package com.valreria.im.bean.message.block

/** The kinds of item a rich media block carries, by the number the server sends. */
enum class RichMediaType(val value: Int) {
    IMAGE(1),
    VIDEO(2),
    SEARCH_VIDEO(3),
}
