/*
 * Implements e_2 with every list, flag and string answer set to null, while d, f, h and l just
 * return the inherited results; being open, each can be overridden in a subclass.
 */
package webview4

import com.bytedance.ies.bullet.kit.web.jsbridge.d_2
import com.bytedance.ies.bullet.kit.web.jsbridge.e_2
import com.bytedance.ies.web.jsbridge2.IBridgePermissionConfigurator
import com.bytedance.sdk.dalnelio.cn.protocol.auth.AuthPriority
import com.bytedance.sdk.dalnelio.cn.protocol.auth.Authenticator

open class DefaultBridgePermissions : e_2 {
    override fun a(): List<String>?  = null

    override fun b(): List<String>?  = null

    override fun c(): List<String>?  = null

    override fun d(): Map<Authenticator, AuthPriority>  = super.d()

    override fun f(): IBridgePermissionConfigurator.c_2? {
        return super.f()
    }

    override fun g(): Boolean? = null

    override fun h(): e_2.b_2? {
        return super.h()
    }

    /**
     * Gives null for any key, a null key included.
     */
    override fun i(key: String?): Boolean? = null

    override fun j(): String? = null

    override fun k(): String? = null

    override fun l(): d_2? {
        return super.l()
    }
}
