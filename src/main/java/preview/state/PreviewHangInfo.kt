package preview.state

import app.preview4.UrlCardPreview
import com.ss.android.lark.export.entity.PreviewHangPoint

/**
 * 预览悬挂信息
 */
data class PreviewHangInfo(
    /** 悬挂点信息 */
    val hangPoints: Map<String, PreviewHangPoint>?,
    var priority: Int,
    /** URL 预览详情 */
    var previewDetails: Map<String, UrlCardPreview>,
    /** 键列表 */
    val keys: List<String>,
    /** 开关 */
    val enabled: Boolean
) : PreviewItem() {
    /** 脏标记 */
    var dirty: Boolean = false
}
