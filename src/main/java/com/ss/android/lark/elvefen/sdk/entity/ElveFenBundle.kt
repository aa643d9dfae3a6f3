/*
 * The bundle and its referrer implement Serializable so they can travel as one value. The params
 * map must itself be a serializable implementation for that to succeed.
 */
package com.ss.android.lark.elvefen.sdk.entity

import java.io.Serializable

/** What opens the AI assistant's flow: where it was entered from, who referred it, whether its welcome page is skipped, and the flow's params. */
class ElveFenBundle(
    val entry: Entry,
    val referrer: ReferrerCustom?,
    val welcomePageDisabled: Boolean,
    val params: Map<String, String>,
) : Serializable {
    enum class Entry { ONLINE_AI_NOTICE }
}

/** A referrer of the assistant's flow given by the app (for example, a push). */
class ReferrerCustom(val appReferrer: String) : Serializable
