/*
 * Converts the server's preview entities into UrlCardPreviewEntity cards, keeping the input map's
 * keys.
 */
package com.ss.android.lark.chat.chatwindow.chat.newstruct.common.model.viewmodel.universal.service.preview

import com.bytedance.lark.pb.basic.v1.UrlPreviewEntity
import com.ss.android.lark.export.entity.UrlCardPreviewEntity

object UrlPreviewEntityConverter {
    /** The server's preview entities as cards, by preview id; none while previews are off. */
    @JvmStatic
    fun convertEntities(entities: Map<String, UrlPreviewEntity>?, previewEnabled: Boolean): Map<String, UrlCardPreviewEntity> {
        // Returns an empty map, never null, when previews are off or no entities came.
        if (!previewEnabled || entities == null) return emptyMap()
        // When an entity's preview_id is null, its map key takes that place in the card. For
        // example, key k1 with no preview_id gives a card built with k1.
        return entities.mapValues { (id, pb) -> UrlCardPreviewEntity(pb.preview_id ?: id, pb.url, pb.title, pb.summary, pb.template_id) }
    }
}
