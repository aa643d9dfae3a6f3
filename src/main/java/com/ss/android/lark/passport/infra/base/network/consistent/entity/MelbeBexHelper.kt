/*
 * Stores and reads a MelbeBexPayload under one fixed key in a Bundle, so an Intent's extras or a
 * fragment's arguments can carry it between steps.
 */
package com.ss.android.lark.passport.infra.base.network.consistent.entity

import android.content.Intent
import android.os.Bundle
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** Carries a flow's payload from one step's screen to the next. */
object MelbeBexHelper {
    const val KEY_PAYLOAD = "melbebex_payload"

    /** The payload in [bundle]; a new empty flow when there is none. */
    @JvmStatic
    fun payloadFromBundle(bundle: Bundle?): MelbeBexPayload =
        bundle?.getSerializable(KEY_PAYLOAD) as? MelbeBexPayload ?: MelbeBexPayload(null, null)

    /**
     * A null intent, or one without extras, falls through to a fresh empty payload.
     */
    @JvmStatic
    fun payloadFromIntent(intent: Intent?): MelbeBexPayload = payloadFromBundle(intent?.extras)

    @JvmStatic
    fun putPayload(bundle: Bundle, payload: MelbeBexPayload?) {
        // A null payload is stored as null, which reads back as a fresh empty payload.
        bundle.putSerializable(KEY_PAYLOAD, payload)
    }
}
