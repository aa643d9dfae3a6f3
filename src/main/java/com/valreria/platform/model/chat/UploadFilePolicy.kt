/*
 * Builds the chat's upload policy from its JSON setting and falls back to the unnarrowed denylist
 * mode whenever the setting is missing or unreadable; instance re-reads and re-parses the setting
 * on each access.
 */
package com.valreria.platform.model.chat

import com.valreria.platform.service.FlowSettingsProxy
import org.json.JSONObject

/**
 * Which files the chat may upload, from the settings ("upload_file_policy": a JSON object with a
 * "mode", "allowlist" or "denylist", and its "type_identifiers"). In allowlist mode only the listed
 * types may be picked; in denylist mode the picker is not narrowed. Unset, nothing is narrowed.
 */
class UploadFilePolicy(val isDenylistMode: Boolean, private val typeIdentifiers: List<String>) {
    fun getTypeIdentifiers(): List<String> = typeIdentifiers

    companion object {
        /** The policy as the settings give it now. */
        val instance: UploadFilePolicy
            get() = parse(FlowSettingsProxy.getUploadFilePolicyJson())

        fun parse(json: String?): UploadFilePolicy {
            val root = json?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return UploadFilePolicy(true, emptyList())
            val ids = root.optJSONArray("type_identifiers")
            // Any mode but allowlist, a missing one included, is denylist, and empty ids are
            // dropped: {"mode":"allowlist","type_identifiers":["pdf",""]} gives allowlist with
            // [pdf].
            return UploadFilePolicy(
                root.optString("mode") != "allowlist",
                (0 until (ids?.length() ?: 0)).mapNotNull { ids?.optString(it)?.ifEmpty { null } }
            )
        }
    }
}
