package platform.core

import com.valrorel.kmp.common.platform.PlatformLoggerLevel
import com.valrorel.kmp.common.util.ThrowableUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonNull
import serialization.json
import java.util.Locale

internal class PlatformSerializer {
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(
        value: String?,
        serializer: KSerializer<T>
    ): T? {
        // Null, empty or whitespace-only input yields null without attempting to decode.
        if (value.isNullOrBlank()) return null
        // Both branches detect the JSON literal null case-insensitively, so "NULL" and "Null" also
        // return null rather than reaching the decoder.
        val isNull = if (PlatformHost.debugEnabled) {
            // The length check rejects anything but the four-character literal before comparing.
            value.length == 4 && value.equals(JsonNull.content, ignoreCase = true)
        } else {
            JsonNull.content
                .lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT)
        }
        if (isNull) return null

        // Decoding failures are swallowed: the raw input and error are logged, and the caller gets
        // null, indistinguishable from a null literal.
        return runCatching {
            json.decodeFromString(serializer, value)
        }.onFailure {
            PlatformHost.logger.log(PlatformLoggerLevel.ERROR, "PlatformSerializer", "fromJson error: $value")
            PlatformHost.logger.log(PlatformLoggerLevel.ERROR, "PlatformSerializer", ThrowableUtils.getErrMsg(it))
        }.getOrNull()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> toJson(
        value: T,
        serializer: KSerializer<T>
    ): String? {
        // A null value returns null instead of encoding it as the JSON literal null.
        if (value == null) return null
        // Strings pass through unchanged rather than being encoded, so "abc" comes back as abc,
        // not as a quoted JSON string.
        if (value is String) return value as String

        // Encoding failures are logged and turned into null, so callers must treat null as
        // possibly an error.
        return runCatching {
            json.encodeToString(serializer, value)
        }.onFailure {
            PlatformHost.logger.log(PlatformLoggerLevel.ERROR, "PlatformSerializer", "toJson error: $value")
            PlatformHost.logger.log(PlatformLoggerLevel.ERROR, "PlatformSerializer", ThrowableUtils.getErrMsg(it))
        }.getOrNull()
    }
}
