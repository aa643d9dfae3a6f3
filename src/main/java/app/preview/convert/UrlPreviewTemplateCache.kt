/*
 * One process-wide map, reached through instance, from template id to template. It is a
 * ConcurrentHashMap, so threads can put and get at once. A later put of an id replaces its
 * template, and a null map adds nothing.
 */
package app.preview.convert

import com.bytedance.lark.pb.basic.v1.UrlPreviewTemplate
import java.util.concurrent.ConcurrentHashMap

/** The URL preview card templates the server sent, by template id, kept for every chat. */
class UrlPreviewTemplateCache private constructor() {
    private val templates = ConcurrentHashMap<String, UrlPreviewTemplate>()

    fun putAllTemplates(templates: Map<String, UrlPreviewTemplate>?) {
        if (templates != null) this.templates.putAll(templates)
    }

    fun getTemplate(templateId: String): UrlPreviewTemplate? = templates[templateId]

    companion object {
        @JvmStatic
        val instance = UrlPreviewTemplateCache()
    }
}
