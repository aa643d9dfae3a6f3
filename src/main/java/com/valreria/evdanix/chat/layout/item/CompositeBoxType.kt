/*
 * CompositeBoxView defaults to CompositeMiddleBox until it is told it is the top box.
 */
package com.valreria.evdanix.chat.layout.item

/** Where a box sits among the boxes a message is composed of: the top one, or one in the middle. */
enum class CompositeBoxType {
    CompositeTopBox,
    CompositeMiddleBox,
}
