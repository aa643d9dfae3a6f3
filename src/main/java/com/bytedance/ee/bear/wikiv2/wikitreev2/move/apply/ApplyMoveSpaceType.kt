package com.bytedance.ee.bear.wikiv2.wikitreev2.move.apply

/** What the apply-to-move request asks for: moving a wiki node out to a space folder, or within the wiki. */
enum class ApplyMoveSpaceType { APPLY_MOVE, APPLY_MOVE_TO_WIKI }
