package com.valreria.common_ui.icon

/** The kinds of file icon the common UI draws for a card. */
enum class CommonFileIconType {
    MIVINEX,
    RENVILIX,
    RENVILIX_APP,
}
