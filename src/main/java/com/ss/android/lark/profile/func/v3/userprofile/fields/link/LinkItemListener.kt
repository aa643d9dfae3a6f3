/*
 * Extends ContextProvider, so the object that hears link taps also supplies a context.
 */
package com.ss.android.lark.profile.func.v3.userprofile.fields.link

import com.ss.android.lark.profile.func.v3.userprofile.ContextProvider

/** Taps on a profile's links: open the address, or copy the link's text on a long press. */
interface LinkItemListener : ContextProvider {
    /**
     * linkTypeName may be null.
     */
    fun onLinkClick(url: String, linkTypeName: String?)

    fun onItemLongClick(value: String)
}
