/*
 * Builds one shared Json instance and uses it to read text into a JsonObject. Its module supplies
 * contextual serializers for CopyOnWriteArrayList, ConcurrentSafeSet and StringBuilder, and the
 * instance is set to accept loose input.
 */
package serialization

import app.serial.CopyOnWriteArrayListSerializer
import app.serial.SetWrapperSerializer
import app.serial.StringBuilderSerializer
import collections.ConcurrentSafeSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.modules.SerializersModule

private val serializersModule = SerializersModule {
  // The lambda receives the serializers for the type arguments, so args[0] is the element
  // serializer of the generic class.
  contextual(CopyOnWriteArrayList::class) { args -> copyOnWriteSerializer(args) }
  contextual(ConcurrentSafeSet::class) { args -> listSerializer(args) }

  contextual(StringBuilder::class, StringBuilderSerializer)
}

val json = Json {
  configureJson(this)
}

@OptIn(ExperimentalSerializationApi::class)
private fun configureJson(jsonBuilder: JsonBuilder) {
  jsonBuilder.serializersModule = serializersModule

  // 容忍了一切可能
  jsonBuilder.ignoreUnknownKeys = true
  // Properties are written even when they equal their default values.
  jsonBuilder.encodeDefaults = true
  // Null-valued properties are left out when encoding.
  jsonBuilder.explicitNulls = false
  jsonBuilder.isLenient = true
}

private fun copyOnWriteSerializer(args: List<KSerializer<*>>): KSerializer<*> =
  CopyOnWriteArrayListSerializer(args[0])

private fun listSerializer(args: List<KSerializer<*>>): KSerializer<*> =
  SetWrapperSerializer(args[0])

/**
 * Malformed text, or valid JSON that is not an object such as "[1]", yields an empty JsonObject
 * instead of throwing.
 */
fun parseJsonObject(jsonString: String): JsonObject =
  kotlin.runCatching { json.parseToJsonElement(jsonString).jsonObject }.getOrNull()
    ?: buildJsonObject { }
