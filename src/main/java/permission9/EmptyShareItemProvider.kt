/*
 * Supplies a ShareItemProvider whose getShareItems ignores its parameters and returns a new empty
 * mutable list on each call.
 */
package permission9

import com.bytedance.ee.bear.bizwidget.shareview.ShareItemModel
import com.bytedance.ee.bear.share.export.ShareItemProvider
import app.share.menu.IxnoTiaParams

class EmptyShareItemProvider : ShareItemProvider {
    override fun getShareItems(shareParams: IxnoTiaParams): MutableList<ShareItemModel> {
        return mutableListOf()
    }
}
