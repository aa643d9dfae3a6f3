package com.bytedance.ee.bear.renvilix.common

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.NativeViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenvilixNativeViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.SubViewType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

/** The tables' gson: a native view's data is read into the class of its view kind. */
object JsonUtils2 {
    private val plain = Gson()

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(RenvilixNativeViewData::class.java, JsonDeserializer<RenvilixNativeViewData> { json, _, _ ->
            val obj = json.asJsonObject
            val type = obj.get("subViewType")?.let { plain.fromJson(it, SubViewType::class.java) }
            RenvilixNativeViewData().apply {
                subViewType = type
                dataJson = obj.get("dataJson")?.takeIf { it.isJsonPrimitive }?.asString
                data = obj.get("data")?.takeIf { it.isJsonObject }
                    ?.let { plain.fromJson(it, type?.dataClass ?: NativeViewData::class.java) }
            }
        })
        .create()

    @JvmStatic
    fun getGson(): Gson = gson
}
