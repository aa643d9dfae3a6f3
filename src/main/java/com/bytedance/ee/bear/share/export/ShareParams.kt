/*
 * A mutable bag of settings for opening the share panel. Every field has a default, so a caller
 * sets only what it knows.
 */
package com.bytedance.ee.bear.share.export

import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.list.dto.FolderVersion

/** What the share panel is opened with: the document or folder, its owner, where it is opened from, and what the panel offers. */
class ShareParams {
    var activity: FragmentActivity? = null
    var type: Int = 0
    var subType: String? = null
    var token: String = ""
    var url: String = ""
    var docName: String = ""
    /** The type and token of the document itself, where the shared object stands for another (a wiki node). */
    var realType: Int = 0
    var realToken: String = ""
    var ownerUid: String = ""
    var ownerName: String = ""
    var ownerTenantId: String = ""
    var isOwner: Boolean = false
    var createTime: Long = 0
    var spaceId: String = ""
    var folderVersion: FolderVersion = FolderVersion()
    var isShareRoot: Boolean = false
    var module: String = ""
    var subModule: String? = null
    var isWiki: Boolean = false
    var isPhoenix: Boolean = false
    var isAtVC: Boolean = false
    /**
     * Like the other nullable flags, null means not known, which readers must keep apart from
     * false.
     */
    var isFa: Boolean? = null
    var isPro: Boolean? = null
    var isProAccessConfigBindRole: Boolean? = null
    /**
     * Stays null, not empty, when no role list was given.
     */
    var renvilixRoleMembers: ArrayList<RenvilixShareRoleMember>? = null
    var passwordSharingEnable: Boolean = false
    var transferOwnerEnable: Boolean = false
}
