/*
 * Sends the current user's domain configuration to a ChameleonHost as a manifest update each time
 * the domain config service calls back with headers. onAttach stores the host and user id and
 * registers this object with the config service, onHeadersReceived rebuilds the domain property
 * and sends it to the host, and onDetach unregisters and clears the host. The host and user id are
 * state shared between these callbacks, so updates go out only after attach and before detach.
 */
package app.chameleon.sync

import app.chameleonbase.ChameleonBaseListener
import app.di.resolveApplication
import app.headers.HeadersCallback
import app.locator.ServiceLocator
import app.usercomponent.UserComponent
import com.ss.android.lark.chameleon.ChameleonHost
import com.ss.android.lark.chameleonv2.lkapi.domain.IDomain
import com.ss.android.lark.chameleonv2.lkapi.manifest.IManifest
import com.ss.android.lark.utils.LarkContext

class ChameleonDomainSync : ChameleonBaseListener(), HeadersCallback {

    private var chameleon: ChameleonHost? = null
    private var userId: String = ""

    companion object {
        /**
         * Returns an empty first map and a second map holding a copy of each list the config
         * service reports for the current user; if no user can be resolved, both maps come back
         * empty.
         */
        fun buildInternalProperty(): IDomain.Internal.Property {
            val domain = HashMap<String, ArrayList<String>>()
            val trustedDomain = HashMap<String, ArrayList<String>>()

            val userId = LarkContext.getApplication()
                ?.resolveApplication(UserComponent::class.java)
                ?.getPassportService()
                ?.getUser()
                ?.userId ?: return IDomain.Internal.Property(domain, trustedDomain)

            val result = ServiceLocator.getDomainConfigService().getDomainConfig(userId)
            for ((key, value) in result) {
                // Each value is copied into a new ArrayList to fit the property's map type, so the
                // property does not share list objects with the service.
                trustedDomain[key] = ArrayList(value)
            }
            return IDomain.Internal.Property(domain, trustedDomain)
        }
    }

    override fun onHeadersReceived(headers: Map<String, List<String>>?) {
        // The headers' contents are never read: a non-null map only triggers a fresh rebuild from
        // the config service, and the null host check stops sends before attach or after detach.
        if (headers != null && chameleon != null) {
            val property = buildInternalProperty()
            // The last argument is the user id stored in onAttach, which stays an empty string
            // when no user was found there.
            val manifestUpdateDetail = IManifest.Ipc.ManifestUpdateDetail(
                property,
                IManifest.Ipc.ModuleType.InternalDomain,
                true,
                userId
            )
            chameleon?.putData(IManifest.Ipc.EventType.MANIFEST_UPDATE.value, manifestUpdateDetail)
        }
    }

    override fun onAttach(chameleon: ChameleonHost) {
        super.onAttach(chameleon)
        this.chameleon = chameleon

        val user = LarkContext.getApplication()
            ?.resolveApplication(UserComponent::class.java)
            ?.getPassportService()
            ?.getUser()
        val userId = user?.userId
        // With no user, no listener is registered, so onHeadersReceived is never triggered for
        // this attachment.
        if (userId != null) {
            this.userId = userId
            ServiceLocator.getDomainConfigService().registerListener(userId, this)
        }
    }

    override fun onDetach(chameleon: ChameleonHost) {
        // Unregistering comes before clearing the host, so no callback can arrive for this host
        // once it is detached.
        ServiceLocator.getDomainConfigService().unregisterListener(this)
        this.chameleon = null
        super.onDetach(chameleon)
    }
}
