/*
 * Holds the collaborators a share-user query returned, as a list that starts empty and can be
 * changed.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.share

import com.bytedance.ee.bear.share.export.UserInfo

/** The collaborators a share-user query answered with. */
class ShareUserInfoResult {
    var userInfoList: ArrayList<UserInfo> = ArrayList()
}
