/*
 * Names a passport flow with a trace id and carries values set during the flow; toString joins the
 * name and the trace id with a slash.
 */
package com.ss.android.lark.passport.signinsdk_api.base.log

import java.util.UUID

/** Identifies one passport flow in logs and reports: its name and a trace id. */
class UniContext private constructor(val name: String, val traceId: String, val global: Boolean) {
    /** The domain that this flow's requests go to, once the server has moved it. */
    var requestHost: String? = null

    /** The name the user gave earlier in this flow, to fill the name page with. */
    var curUserName: String? = null

    /** The calling code ("+86") of the region this flow is in. */
    var curCountryCode: String? = null

    /** The contact point (phone number or email) the user signs in with in this flow. */
    var cp: String? = null

    companion object {
        /**
         * One instance is shared by every caller, with "global" as both its name and its trace id,
         * so its mutable fields are shared too.
         */
        @JvmField
        val CONTEXT_GLOBAL = UniContext("global", "global", true)

        /**
         * A new random UUID on each call gives each flow its own trace id.
         */
        @JvmStatic
        fun newInstance(name: String, global: Boolean): UniContext =
            UniContext(name, UUID.randomUUID().toString(), global)
    }

    override fun toString(): String = "$name/$traceId"
}
