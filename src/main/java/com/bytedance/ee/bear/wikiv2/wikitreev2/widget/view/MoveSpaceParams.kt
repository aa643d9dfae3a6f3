package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view

import androidx.fragment.app.FragmentManager
import com.bytedance.ee.bear.wikiv2.wikitreev2.move.apply.ApplyMoveSpaceType
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetMoveNodeAuthorizedUserInfoPuller

/** The apply-to-move dialog's input for moving the node [wikiToken] to a space folder ([parentToken]; [noParent]: the root). */
class MoveSpaceParams(
    val fragmentManager: FragmentManager,
    val authorizedUserInfo: GetMoveNodeAuthorizedUserInfoPuller.Result,
    val wikiToken: String?,
    val parentToken: String?,
    val noParent: Boolean,
    val type: ApplyMoveSpaceType,
)
