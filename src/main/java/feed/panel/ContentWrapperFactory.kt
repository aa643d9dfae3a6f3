package feed.panel

import com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.content.ContentWraper
import com.google.gson.JsonElement

/** Parses one data type of the notice panel's contents from the server's JSON. */
interface ContentWrapperFactory<T> {
    fun create(dataType: String, jsonElement: JsonElement): ContentWraper<T>
}
