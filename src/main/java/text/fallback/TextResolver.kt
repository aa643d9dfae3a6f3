package text.fallback

import image.ImageData2

/**
 * 文本解析：
 *
 * 优先级 文本 > 默认文本
 */
object TextResolver {

    fun resolveText(stickerData: ImageData2): String {
        var text = stickerData.text ?: ""
        // A blank text counts as missing, so an empty string also falls back to the default text.
        if (text.isEmpty()) {
            text = stickerData.defaultText ?: ""
        }
        return text
    }
}
