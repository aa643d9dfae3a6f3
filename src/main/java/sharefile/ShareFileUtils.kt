/*
 * Changes a ShareContent's text in place and builds a report payload from it.
 */
package sharefile

import com.bytedance.ug.sdk.share.api.entity.ShareContent
import org.json.JSONObject

/** Fills what a share sends: its text, the token share's text, and the payload its reports carry. */
object ShareFileUtils {
    /** A content without text shares its title, then its link. */
    @JvmStatic
    fun prepareShareContent(content: ShareContent?) {
        if (content == null || !content.text.isNullOrEmpty()) return
        // An empty title falls back to the link, which may itself be null.
        content.text = content.title?.takeIf { it.isNotEmpty() } ?: content.targetUrl
    }

    /** A token share sends the token with its text, so the receiver can open what it points at. */
    @JvmStatic
    fun fillShareFileData(content: ShareContent?, token: String?) {
        // A null content or a missing token leaves the text as it is.
        if (content == null || token.isNullOrEmpty()) return
        val text = content.text
        if (text.isNullOrEmpty()) {
            content.text = token
        } else if (!text.contains(token)) {
            // Text Hi with token T becomes Hi T; text that already holds the token is left alone,
            // so repeated calls add it only once.
            content.text = "$text $token"
        }
    }

    @JvmStatic
    fun buildPayload(content: ShareContent?): JSONObject {
        val payload = JSONObject()
        if (content == null) return payload
        // A missing title or link becomes an empty string, and the flags say whether the image and
        // video URLs are non-empty.
        return payload.put("title", content.title ?: "")
            .put("url", content.targetUrl ?: "")
            .put("has_image", !content.imageUrl.isNullOrEmpty())
            .put("has_video", !content.videoUrl.isNullOrEmpty())
    }
}
