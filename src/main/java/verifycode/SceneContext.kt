/*
 * Records the latest verify-code scene in one volatile slot that start overwrites and any caller
 * may read.
 */
package verifycode

import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo

/**
 * The verify-code scene being tracked: the flow's token, how the code is asked for, whether the
 * client may remember the sign-in, and the record saved for this contact point before.
 */
object SceneContext {
    /** One verify-code scene, as [start] was given it. */
    data class Scene(
        val token: String?,
        val flowType: String?,
        val enableClientLoginMemory: Boolean,
        val record: String
    )

    /**
     * Volatile so readers on any thread see the latest start; only start writes it, and each call
     * replaces the scene before it.
     */
    @Volatile
    var current: Scene? = null
        private set

    @JvmStatic
    fun start(
        token: String?,
        bean: VerifyIdentityStepInfo.VerifyIdentifyBean?,
        enableClientLoginMemory: Boolean?,
        record: String
    ) {
        // A missing bean leaves flowType null, and a null memory flag counts as false.
        val scene = Scene(token, bean?.flowType, enableClientLoginMemory ?: false, record)
        current = scene
        PassportLog.info("VerifyCodeScene", "start flow=${scene.flowType} memory=${scene.enableClientLoginMemory} record=$record")
    }
}
