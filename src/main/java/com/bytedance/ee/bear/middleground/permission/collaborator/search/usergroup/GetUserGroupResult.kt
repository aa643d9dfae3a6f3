package com.bytedance.ee.bear.middleground.permission.collaborator.search.usergroup

import com.bytedance.ee.bear.share.export.UserInfo

/** The user groups the current user may share with, as the visible-group request answers them. */
class GetUserGroupResult(val groups: ArrayList<UserInfo> = ArrayList())
