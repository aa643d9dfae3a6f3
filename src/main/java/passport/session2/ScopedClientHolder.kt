/*
 * Holds the RustClient injected into one user scope and returns that same instance on every call.
 */
package passport.session2

import com.bytedance.lark.rustclient.api.RustClient
import com.ss.android.lark.passportc.dwarf.UserScope
import javax.inject.Inject

@UserScope
class ScopedClientHolder @Inject constructor(
    private val client: RustClient
) : ClientHolder {

    private val clientRef = client

    override fun getClient(): RustClient = clientRef

    override fun destroy() {
    }
}
