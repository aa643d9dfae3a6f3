/*
 * Ties a panel item to one document type by comparing the business name that UrlHelper takes from
 * the model's link with the type's name.
 */
package com.bytedance.ee.bear.more.protocol3.checker

import app.docs2.DocType2
import app.domain2.UrlHelper
import com.bytedance.ee.bear.more.protocol3.MoreItemModel

/** Shows the item only on documents of [docType]: their link's business is that type's name. */
class DocTypeChecker(private val docType: DocType2) : MoreItemChecker {
    /**
     * A null model never passes.
     */
    override fun check(model: MoreItemModel?): Boolean =
        model != null && UrlHelper.getInstance().getBiz(model.url) == docType.typeName()
}
