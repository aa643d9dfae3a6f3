/*
 * Declares the conditional-access module contract on top of the file-policy manager: setup from a
 * context, raising the no-permission prompt for a type and bundle, plugin configs, and a passport
 * service dependency.
 */
package security.policy2

import android.content.Context
import android.os.Bundle
import app.passport7.PassportService
import applock.FilePolicyManager
import com.norriren.component.openplatform.plugins.config.LKPluginConfig
import com.ss.android.lark.conditional.access.utils.NoPermissionType

interface ConditionalAccess : FilePolicyManager {

    /**
     * 初始化模块
     */
    fun init(application: Context)

    /**
     * 发起鉴权框
     */
    fun showNoPermission(type: NoPermissionType, params: Bundle): Boolean

    /**
     * 获取插件配置
     */
    fun getAllPluginConfigs(): List<LKPluginConfig>

    val dependency: PassportService

}
