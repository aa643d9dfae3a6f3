/*
 * Returns a fixed relative folder name, which callers join to a storage root.
 */
package com.obralix.lark.platform.component.storage.file.dirs

/** Names the folder the video engine caches downloaded videos in, inside a storage's root. */
class VideoCachePathProvider {
    fun relativePath(): String = "video_cache"
}
