/*
 * Plain mutable fields with defaults, so a missing JSON field stays null or zero. The collection
 * list defaults to empty, so code can iterate it without a null check unless the parser writes
 * null.
 */
package com.bytedance.ee.bear.templates.bean

/** A scene template collection as the server sends it (field names as in its JSON). */
class SceneTemplateData {
    var app_link: String? = null
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var cover_token: String? = null
    var cover_download_ur: String? = null
    var collection_id: String? = null
    var heat: Int = 0
    /**
     * Defaults to an empty list rather than null.
     */
    var template_collection: List<Scene> = ArrayList()

    /** One template of the collection. */
    class Scene {
        var obj_token: String? = null
        var obj_type: Int = 0
        var name: String? = null
        var cover_download_url: String? = null
        var thumbnail_extra: Extra? = null
        var display_type: Int = 0
    }

    /** How a template's thumbnail is fetched: its key, address and type. */
    class Extra {
        var decrypt_key: String? = null
        var thumbnail: String? = null
        var type: Int = 0
    }
}
