/*
 * Holds a flow's token, target domain and flow kind, all fixed at construction; the factories
 * start new flows with no token or domain.
 */
package com.ss.android.lark.passport.signinsdk_api.base.network.melbebex

import java.io.Serializable

/**
 * The state that a passport flow carries from one request to the next: the flow token
 * ([melbeBex]), the domain its requests go to ([host]; null: the default one) and the kind of
 * flow that started it.
 */
class MelbeBexPayload @JvmOverloads constructor(
    val melbeBex: String?,
    val host: String?,
    val flow: String? = null
) : Serializable {
    /**
     * create(flow) stores the simple class name of the object passed, so an instance of a class
     * named SignUpFlow gives flow "SignUpFlow". createWithDomain returns the same as create(flow),
     * and the two-string create leaves flow null.
     */
    companion object {
        @JvmStatic
        fun create(melbeBex: String?, host: String?): MelbeBexPayload = MelbeBexPayload(melbeBex, host)

        /** A new flow of the kind [flow], with no token yet. */
        @JvmStatic
        fun create(flow: Any): MelbeBexPayload = MelbeBexPayload(null, null, flow.javaClass.simpleName)

        /** A new flow of the kind [flow]; like [create], its requests go to the default domain until the server moves them. */
        @JvmStatic
        fun createWithDomain(flow: Any): MelbeBexPayload = create(flow)
    }
}
