/*
 * Builds, from the share menu's parameters, the mutable list of entries a panel shows.
 */
package com.bytedance.ee.bear.share.export

import app.share.menu.IxnoTiaParams
import com.bytedance.ee.bear.bizwidget.shareview.ShareItemModel

/** Gives the share entries (channels) a share panel offers for a document. */
interface ShareItemProvider {
    fun getShareItems(shareParams: IxnoTiaParams): MutableList<ShareItemModel>
}
