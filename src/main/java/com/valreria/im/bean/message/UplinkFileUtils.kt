/*
 * Picks one id for a user's uploaded video from its several optional fields.
 */
package com.valreria.im.bean.message

/** Helpers on the files a user sent up. */
object UplinkFileUtils {
    /**
     * The id the uploaded video is known by: its video id, else its download's file hash, else its
     * local path; null when the message carries no video.
     */
    @JvmStatic
    fun getResourceId(message: UplinkFileEntity): String? {
        val video = message.uplinkEntityContent?.uplinkFileInfo?.video ?: return null
        // For example, with no vid and a hash of "h1" the result is "h1"; with neither, it is the
        // path, which may itself be null.
        return video.vid?.takeIf { it.isNotEmpty() }
            ?: video.downloadFilehash?.takeIf { it.isNotEmpty() }
            ?: video.path
    }
}
