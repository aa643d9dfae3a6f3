/*
 * Remembers the page it was last bound to; each bind replaces it, and text areas compare page ids
 * against it.
 */
package com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.textarea.v2.confirm

import gadget.pagehost.WebAppContext

/** The "done" bar shown over the keyboard while a page's text area has focus; bound to one page. */
class ConfirmBarView {
    var boundPage: WebAppContext? = null
        private set

    fun bind(page: WebAppContext) {
        boundPage = page
    }
}
