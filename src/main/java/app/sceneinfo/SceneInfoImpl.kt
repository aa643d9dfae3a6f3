package app.sceneinfo

import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.contract.WebEventBridge

/** Where a table page's analytics go: the page's event bridge, its biz, and its module when it has one. */
class SceneInfoImpl(
    override val eventBridge: WebEventBridge?,
    override val biz: String?,
    val module: String?
) : BitableAnalytic.SceneInfo
