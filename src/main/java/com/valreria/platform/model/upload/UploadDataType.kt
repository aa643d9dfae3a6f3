/*
 * Lists upload data kinds with their text form.
 */
package com.valreria.platform.model.upload

/** The kind of data an upload carries; only image upload tokens are cached. */
enum class UploadDataType(val type: String) {
    IMAGE("image");

    companion object {
        /**
         * Matches the exact text "image" only.
         */
        fun isCacheable(type: String): Boolean = type == IMAGE.type
    }
}
