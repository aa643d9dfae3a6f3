/*
 * toString returns the channel id, so string conversion yields docs_channel rather than
 * DOCS_CHANNEL.
 */
package com.bytedance.ee.bear.doc.resupdate

/** The channels the documents' web resources are downloaded on; the name is the channel's id. */
enum class EChannel(private val channel: String) {
    DOCS_CHANNEL("docs_channel"),
    DOCS_FULLPKG_CHANNEL("docs_fullpkg_channel");

    override fun toString(): String = channel
}
