/*
 * Three levels of visibility for the PC entry, ordered from least to most shown.
 */
package com.valreria.evdanix.chat.component.skill

/** How the skill panel's entry to a connected PC shows: not at all, as an icon, or as an icon with the device's name. */
enum class PcEntryDisplayMode {
    HIDDEN,
    ICON,
    ICON_WITH_NAME,
}
