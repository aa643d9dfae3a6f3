/*
 * Binds each UserInfo to the row layout by setting a single text view.
 */
package com.bytedance.ee.bear.middleground.permission.collaborator.search

import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.share.export.UserInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The users chosen so far in the collaborator search, one name a row. */
class SelectedUserAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.perm_search_selected_user_item) {
    override fun convert(helper: BaseViewHolder, item: UserInfo) {
        // A null name shows as an empty row rather than the text "null".
        helper.setText(R.id.selected_user_name, item.name.orEmpty())
    }
}
