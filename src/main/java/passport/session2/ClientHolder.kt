/*
 * Hands out a RustClient and lets its owner release it.
 */
package passport.session2

import com.bytedance.lark.rustclient.api.RustClient

interface ClientHolder {
    fun getClient(): RustClient
    fun destroy()
}
