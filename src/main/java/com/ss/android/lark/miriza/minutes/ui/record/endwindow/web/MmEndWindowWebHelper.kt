/*
 * Builds the data the end window's web page asks for. MmEndWindowController supplies avatars,
 * theme and dismissal, and the helper keeps the page's readiness and the people whose avatars it
 * shows. buildAvatarInfoArray loads each person's avatar in turn through the controller and
 * returns one JSON entry per person.
 */
package com.ss.android.lark.miriza.minutes.ui.record.endwindow.web

import android.graphics.Bitmap
import android.util.Base64
import com.ss.android.lark.miriza.minutes.service.recording.common.repo.location.utils.MmRecordingMapReadHelper
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/** What the recording's end window does for its web page: avatars, theme and closing. */
interface MmEndWindowController {
    /** The user's avatar at [size] pixels; null when there is none. */
    suspend fun loadAvatarBitmap(avatarKey: String, userId: String, size: Int): Bitmap?

    fun isDarkMode(): Boolean

    fun dismiss()
}

/**
 * The state the end window's web page calls share: its controller, whether the page said it is
 * ready, the recording's map and the people whose avatars the page shows (user id to avatar key).
 */
class MmEndWindowWebHelper(
    val endWindowController: MmEndWindowController,
    val mapReadHelper: MmRecordingMapReadHelper,
    val logTag: String = "",
    val defaultAvatarSize: Int = 96,
) {
    /**
     * Volatile, so a readiness flag set on one thread is seen by others reading it.
     */
    @Volatile
    var isWebReady = false

    /**
     * LinkedHashMap keeps insertion order, which becomes the order of the JSON entries; a second
     * put for a user id replaces that user's avatar key.
     */
    val avatarOwners: MutableMap<String, String> = LinkedHashMap()

    /** One entry a person: userId, avatarKey and the avatar's PNG in base64 (empty when none). */
    suspend fun buildAvatarInfoArray(avatarSize: Int): JSONArray {
        val array = JSONArray()
        // Copied first because the loop suspends at each load, so changes to the map in the
        // meantime don't disturb the loop and aren't included in this array.
        for ((userId, avatarKey) in avatarOwners.toList()) {
            val bitmap = endWindowController.loadAvatarBitmap(avatarKey, userId, avatarSize)
            // PNG ignores the quality value of 100; NO_WRAP keeps the base64 on one line inside
            // the JSON string.
            val base64 = bitmap?.let {
                ByteArrayOutputStream().use { out ->
                    it.compress(Bitmap.CompressFormat.PNG, 100, out)
                    Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
                }
            } ?: ""
            // Example: two owners give two objects in map order, each avatar loaded at avatarSize
            // pixels.
            array.put(JSONObject().put("userId", userId).put("avatarKey", avatarKey).put("base64", base64))
        }
        return array
    }
}
