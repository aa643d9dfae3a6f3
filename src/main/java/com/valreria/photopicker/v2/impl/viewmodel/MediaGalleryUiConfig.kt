/*
 * Reads the album's opening options out of the gallery fragment's argument bundle, one key per
 * option, read anew on every call. A null bundle reads as empty, so every option then takes its
 * default: false, null, an empty string or an empty list.
 */
package com.valreria.photopicker.v2.impl.viewmodel

import android.os.Bundle

/** How the album opened: read from the gallery fragment's arguments, each under the key of its name. */
class MediaGalleryUiConfig(args: Bundle?) {
    private val args = args ?: Bundle.EMPTY

    fun isInjectInputMode(): Boolean = args.getBoolean("inject_input_mode", false)
    fun injectInputInitialText(): String? = args.getString("inject_input_initial_text")
    fun injectInputInitialAttachmentSnapshotId(): String? = args.getString("inject_input_initial_attachment_snapshot_id")
    /**
     * An absent id reads as an empty string rather than null, as do the other node ids.
     */
    fun injectInputInitialSourceNodeId(): String = args.getString("inject_input_initial_source_node_id").orEmpty()
    fun injectInputMobilePreviewHostEnabled(): Boolean = args.getBoolean("inject_input_mobile_preview_host_enabled", false)
    fun injectInputAlbumNodeId(): String = args.getString("inject_input_album_node_id").orEmpty()
    /**
     * Has three states: null when the key is absent, so callers can tell unset from false.
     */
    fun useUnifiedMediaCanvas(): Boolean? = if (args.containsKey("USE_UNIFIED_MEDIA_CANVAS")) args.getBoolean("USE_UNIFIED_MEDIA_CANVAS") else null
    fun injectInputUpstreamAlbumNodeId(): String = args.getString("inject_input_upstream_album_node_id").orEmpty()
    fun injectInputHideAlbumEntrance(): Boolean = args.getBoolean("inject_input_hide_album_entrance", false)
    fun injectInputInitialAttachmentUris(): List<String> = args.getStringArrayList("inject_input_initial_attachment_uris").orEmpty()
    /** Whether the input's attachments give way to the first pick from the album (on unless turned off). */
    fun resetAttachmentsOnFirstSelection(): Boolean = args.getBoolean("reset_attachments_on_first_selection", true)
}
