// The workplace app center's template cache, kept in the app's shared preferences:
// the template list, the id of the template in use and each template's content (as JSON).
package com.ss.android.appcenter.business.tab.fragmentv3.cache

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ss.android.appcenter.business.helper.GsonHelper
import com.ss.android.appcenter.business.net.template.TemplateCache
import com.ss.android.appcenter.business.net.template.TemplateInfo
import com.ss.android.lark.LarkApplication

/**
 * Stores raw JSON strings in one private preferences file and parses them back with the shared
 * Gson on each read. Saving takes JSON the caller has already serialized, so a getter returns
 * whatever that JSON parses to; a missing entry returns null before any parsing.
 */
object WPTemplateCacheManager {
    private const val KEY_LIST = "template_list"
    private const val KEY_CURRENT = "current_template_id"
    /**
     * Joined to the template id, e.g. "template_abc" for id "abc"; a null id gives
     * "template_null".
     */
    private const val KEY_TEMPLATE = "template_"

    private val prefs
        get() = LarkApplication.instance.getSharedPreferences("wp_template_cache", Context.MODE_PRIVATE)

    @JvmStatic
    fun getTemplateList(): List<TemplateInfo>? {
        val json = prefs.getString(KEY_LIST, null) ?: return null
        // The TypeToken makes Gson build TemplateInfo elements rather than plain maps.
        return GsonHelper.gson.fromJson<List<TemplateInfo>>(json, object : TypeToken<List<TemplateInfo>>() {}.type)
    }

    @JvmStatic
    fun saveTemplateList(json: String?) {
        // apply updates memory at once and writes to disk later; a null json removes the entry, as
        // putString with null does.
        prefs.edit().putString(KEY_LIST, json).apply()
    }

    @JvmStatic
    fun clearTemplateList() {
        prefs.edit().remove(KEY_LIST).apply()
    }

    @JvmStatic
    fun getCurrentTemplateId(): String? = prefs.getString(KEY_CURRENT, null)

    @JvmStatic
    fun saveCurrentTemplateId(id: String) {
        prefs.edit().putString(KEY_CURRENT, id).apply()
    }

    @JvmStatic
    fun clearCurrentTemplateId() {
        prefs.edit().remove(KEY_CURRENT).apply()
    }

    @JvmStatic
    fun getTemplate(id: String?): TemplateCache? {
        val json = prefs.getString(KEY_TEMPLATE + id, null) ?: return null
        return GsonHelper.gson.fromJson(json, TemplateCache::class.java)
    }

    @JvmStatic
    fun saveTemplate(id: String, json: String?) {
        prefs.edit().putString(KEY_TEMPLATE + id, json).apply()
    }
}
