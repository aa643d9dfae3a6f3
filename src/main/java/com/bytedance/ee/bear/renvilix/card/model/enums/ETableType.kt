/*
 * The ways a table's records show, each with the string that reports use.
 */
package com.bytedance.ee.bear.renvilix.card.model.enums

/** How a table's records show: as cards, as a form, or as the records a link field points at; [value] is how reports name it. */
enum class ETableType(val value: String) {
    CARD("card"),
    FORM("form"),
    LINK("link")
}
