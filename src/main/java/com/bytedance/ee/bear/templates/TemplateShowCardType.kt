/*
 * A row's view type is its ordinal, so reordering the entries changes the view types.
 */
package com.bytedance.ee.bear.templates

/** How a template list row shows; a row's view type is the ordinal (a plain card is 0). */
enum class TemplateShowCardType {
    SHOW_CARD_TYPE_NORMAL,
    SHOW_CARD_TYPE_HEAD,
    SHOW_CARD_TYPE_EMPTY
}
