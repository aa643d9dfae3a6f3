/*
 * Maps local conversation ids to their server ids through one shared instance; the constructor is
 * private, so instance is the only one.
 */
package com.valreria.extension.offline_message.api

import java.util.concurrent.ConcurrentHashMap

/**
 * The offline-message service: conversations created while offline carry a local id until the
 * server assigns the remote one.
 */
class OfflineMessageServiceDelegate private constructor() {
    /**
     * A concurrent map, so lookups may run on any thread.
     */
    private val remoteIdsByLocalId = ConcurrentHashMap<String, String>()

    /** The remote id of a local conversation id, or null when none is known. */
    fun getRemoteCvsIdByLocalCvsId(localCvsId: String): String? = remoteIdsByLocalId[localCvsId]

    companion object {
        val instance = OfflineMessageServiceDelegate()
    }
}
