/*
 * Each constant carries the string sendToJS sends as the action name.
 */
package com.bytedance.ee.bear.renvilix.superagent

/** The actions the super agent's panels send to its web page, by the name the page knows them. */
enum class MobileSuperAgentAction(val value: String) {
    COPY_TABLE_CARD("copyTableCard"),
    PANEL_EVENT("panelEvent")
}
