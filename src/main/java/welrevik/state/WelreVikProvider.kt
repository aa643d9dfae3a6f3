/*
 * Declares the per-user provider contract. resolveContext produces a WelreVikContext, and the
 * context-taking methods are what the helper functions call once that context is non-null.
 * WelreVikProviders looks implementations up through a user scope or user component.
 */
package welrevik.state

import android.content.res.Resources
import com.bytedance.ee.bear.browser.plugin.PluginGroup
import com.bytedance.ee.bear.browser.plugin.PluginHost
import com.bytedance.ee.bear.document.ai.welrevik.CcmWelreVikScene
import com.bytedance.ee.bear.document.DocumentHost
import com.bytedance.ee.bear.more.protocol3.MoreItem
import com.ss.android.lark.passportc.dwarf.UserScope

@UserScope
interface WelreVikProvider {
    /**
     * Returning null makes every helper return an empty PluginGroup or false without calling the
     * other methods.
     */
    fun resolveContext(host: PluginHost?, scene: CcmWelreVikScene?): WelreVikContext?
    fun getHostStateFor(host: PluginHost?, context: WelreVikContext): PluginGroup
    /**
     * Shared by isSupported and isSceneSupported in the helpers.
     */
    fun isSupportedFor(host: PluginHost?, context: WelreVikContext): Boolean
    fun resolveSceneWith(scene: CcmWelreVikScene, host: PluginHost?, context: WelreVikContext): PluginGroup
    fun resolveSceneResultWith(scene: CcmWelreVikScene, host: PluginHost?, context: WelreVikContext): PluginGroup
    fun getWelreVikContext(docHost: DocumentHost): WelreVikContext?
    fun getHostState(host: PluginHost?): PluginGroup
    fun isHostReady(host: PluginHost?): Boolean
    fun getSceneState(scene: CcmWelreVikScene, host: PluginHost?): PluginGroup
    fun isSceneEnabled(host: PluginHost?, scene: CcmWelreVikScene): Boolean
    fun getSceneResult(scene: CcmWelreVikScene, host: PluginHost?): PluginGroup
    fun applyFlowTheme(mode: Resources.Theme, nextTheme: String)
    fun setFlowEnabled(host: DocumentHost, enabled: Boolean)
    fun getMoreProtocol(docHost: DocumentHost): MoreItem
}
