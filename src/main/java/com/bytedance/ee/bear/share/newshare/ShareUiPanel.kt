/*
 * init stores the provider and params, and the nullable accessors read from them, so every member
 * gives null or empty before init rather than throwing. A subclass that overrides init must call
 * super, or these stay null.
 */
package com.bytedance.ee.bear.share.newshare

import android.content.Context
import android.view.View
import com.bytedance.ee.bear.share.export.ShareParams

/**
 * A row of the documents' share panel. The panel calls [init] with itself and what it was opened
 * with, then [createContent] each time it refreshes; null leaves the row out.
 */
abstract class ShareUiPanel {
    private var provider: ShareProvider? = null

    var shareParams: ShareParams? = null
        private set

    /** The screen the panel shows on; null before [init]. */
    val hostContext: Context?
        get() = provider?.context

    val shareContext: ShareContext?
        get() = provider?.dialog

    open fun init(provider: ShareProvider, params: ShareParams) {
        this.provider = provider
        this.shareParams = params
    }

    abstract fun createContent(): ShareItem?

    open fun createView(): View? = null

    /**
     * Null before init, or when the panel was opened without that service.
     */
    fun <T> getService(type: Class<T>): T? = provider?.getService(type)

    /** The string [resId] on the panel's screen; empty before [init]. */
    fun getText(resId: Int): String = hostContext?.getString(resId).orEmpty()

    /**
     * By default the item has no checkers, so it is always visible and enabled.
     */
    protected fun newShareUiItem(
        shareType: ShareType2,
        checkers: List<ShareChecker> = emptyList(),
        disableCheckers: List<ShareChecker> = emptyList(),
        clickListener: View.OnClickListener? = null,
        view: View? = null,
    ): ShareItem = ShareItem(shareType, checkers, disableCheckers, clickListener, view)
}
