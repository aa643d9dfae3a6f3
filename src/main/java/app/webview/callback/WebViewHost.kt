package app.webview.callback

import app.menu.model.MenuItemProvider

/** A web container extension that adds items to the page's "more" menu. */
interface WebViewHost {
    /** What supplies the menu items, or null for none. */
    val delegate: MenuItemProvider?
}
