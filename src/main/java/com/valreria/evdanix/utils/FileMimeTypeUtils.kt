package com.valreria.evdanix.utils

import android.webkit.MimeTypeMap
import java.util.Locale

/** File type identifiers (extensions such as "pdf", or MIME types) as MIME types. */
object FileMimeTypeUtils {
    /** The MIME type of each identifier, in order and once each; identifiers of no known type are left out. */
    fun toMimeTypes(identifiers: List<String>?): List<String> =
        identifiers.orEmpty().mapNotNull { identifier ->
            val id = identifier.trim().removePrefix(".").lowercase(Locale.ROOT)
            when {
                id.isEmpty() -> null
                id.contains('/') -> id
                else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(id)
            }
        }.distinct()
}
