package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view

import androidx.fragment.app.FragmentManager
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetMoveNodeAuthorizedUserInfoPuller

/** The apply-to-move dialog's input for moving the wiki node [wikiToken] to another place in the wiki. */
class MoveNodeParams(
    val parentFragmentManager: FragmentManager,
    val authorizedUserInfo: GetMoveNodeAuthorizedUserInfoPuller.Result,
    val wikiToken: String?,
    val sourceSpaceId: String?,
    val sourceRootToken: String?,
    val targetSpaceId: String?,
    val targetParentToken: String?,
)
