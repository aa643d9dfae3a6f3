/*
 * A plain mutable holder whose flags start false and whose offset starts at 0.
 * RenvilixInfoArchManagerNew keeps one per page, and BlockCatalogContainer.updateLayout reads its
 * drawerOpen.
 */
package com.bytedance.ee.bear.renvilix.core.infoarch

/**
 * The state of a table page's catalog drawer: whether it is open, whether the page behind may
 * scroll, whether the header menu shows, whether the drawer is expanded (wide), how far the header
 * moves when it hides ([absOffset], px), and whether the page's views are there for the drawer to
 * move ([viewDependent]).
 */
class InfoArchState {
    var drawerOpen = false
    var contentScrollable = false
    var headerMenuVisible = false
    var expanded = false
    var absOffset = 0
    var viewDependent = false
}
