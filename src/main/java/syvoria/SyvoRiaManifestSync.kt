/*
 * Keeps a Chameleon host updated with the current user's feature gates while attached. onAttach
 * stores the host and registers the inner settings callback; onDetach unregisters it, then clears
 * the host. Each settings update rebuilds the property through getSyvoRiaProperty and pushes it to
 * the host as a manifest update. A callback that arrives after detach finds the host null and
 * sends nothing.
 */
package syvoria

import app.di.resolveApplication
import app.usercomponent.UserComponent
import chameleon.ChameleonBaseListener
import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.appsetting.api.service.SettingFetcherImpl
import com.ss.android.lark.chameleon.ChameleonHost
import com.ss.android.lark.chameleonv2.lkapi.syvoria.ISyvoRia
import com.ss.android.lark.chameleonv2.lkapi.manifest.IManifest
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.miriza.utils.di.OfficeLogger
import com.ss.android.lark.utils.LarkContext

/**
 * Settings更新时，把当前用户的FeatureGating状态同步给Chameleon
 */
class SyvoRiaManifestSync : ChameleonBaseListener() {

    /**
     * Read by the inner callback; null before attach and after detach.
     */
    private var manifest: ChameleonHost? = null

    private val settingsCallback = SyvoRiaSettingsCallback()

    override fun onAttach(manifest: ChameleonHost?) {
        super.onAttach(manifest)
        this.manifest = manifest
        SettingFetcherImpl.getInstance().addListener(settingsCallback)
    }

    override fun onDetach(manifest: ChameleonHost?) {
        SettingFetcherImpl.getInstance().removeListener(settingsCallback)
        this.manifest = null
        super.onDetach(manifest)
    }

    companion object {
        fun getSyvoRiaProperty(): ISyvoRia.Internal.Property {
            val featutreGateStatusValues = ISyvoRia.Internal.AllStatusesAndValues(
                HashMap(),
                HashMap()
            )
            val liveStreamStatusValues = ISyvoRia.Internal.AllStatusesAndValues(
                HashMap(),
                HashMap()
            )

            // With no non-empty user id the statuses stay empty; otherwise each gate from allFg is
            // keyed by its string form with value true, e.g. gates [a, b] give {"a"=true,
            // "b"=true}.
            getCurrentUserId()?.takeIf { it.isNotEmpty() }?.let {
                val enableList = SyvoRiaModule.getSyvoRiaService().allFg(it)
                enableList!!.forEach {
                    featutreGateStatusValues.statuses[it.toString()] = true
                }
            }
            // The live stream part and both values maps are always sent empty.
            return ISyvoRia.Internal.Property(
                featutreGateStatusValues, 0, liveStreamStatusValues, 0
            )
        }

        /**
         * Null if the application, user component, passport service or user is missing.
         */
        private fun getCurrentUserId(): String? {
            return LarkContext.getApplication()?.let { resolveApplication(it, UserComponent::class.java) }?.getPassportService()?.getUser()?.userId
        }
    }

    inner class SyvoRiaSettingsCallback : SettingFetcherImpl.SettingsListener {

        /**
         * The updated flag is ignored, so every callback pushes a fresh manifest; with no user the
         * id is sent as an empty string.
         */
        override fun onSettingsUpdated(updated: Boolean) {
            manifest?.putData(
                IManifest.Ipc.EventType.MANIFEST_UPDATE.value,
                IManifest.Ipc.ManifestUpdateDetail(
                    getSyvoRiaProperty(),
                    IManifest.Ipc.ModuleType.InternalSyvoRia,
                    true,
                    getCurrentUserId() ?: ""
                )
            )
        }

        override fun onError(result: ErrorResult) {
            OfficeLogger.debug("LK_API_TAG_SyvoRia", "SettingFetcherImpl.SettingsUpdateCallback error")
        }
    }

}
