package com.bytedance.ee.bear.renvilix.panel

/** An action panel a table page asks for: its title and rows. */
data class RenvilixPanelModel(
    var title: String? = null,
    var items: List<RenvilixPanelItem>? = null,
)
