package com.bytedance.ee.bear.middleground.permission.secret

import com.bytedance.ee.bear.middleground.permission.external.EntityType
import com.bytedance.ee.bear.middleground.permission.external.SceneType
import com.bytedance.ee.bear.secret.SecretLevel

/** Helpers of the secret level approval. */
object SecretApprovalHelper {
    /**
     * The secret levels offered in a scene for a kind of file. No level carries a scene or file
     * restriction here, so every level is offered, in its order (a new list).
     */
    @JvmStatic
    fun filterLevelsForScene(levels: List<SecretLevel>?, sceneType: SceneType?, entityType: EntityType?): List<SecretLevel> =
        ArrayList(levels.orEmpty())
}
