package preview.state

import com.ss.android.lark.chat.entity.message.MessageUrlPreview

/**
 * URL 预览数据
 */
data class UrlPreviewItem(
    /** URL 预览信息 */
    val urlPreview: MessageUrlPreview?
) : PreviewItem() {
    /** 类型标识，固定为 1 */
    private var type: Int = 1
}
