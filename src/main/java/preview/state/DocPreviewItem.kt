package preview.state

import com.ss.android.lark.doc.entity.DocResult

/**
 * 文档预览数据
 */
data class DocPreviewItem(
    /** 文档预览结果 */
    val docResult: DocResult?
) : PreviewItem() {
    /** 类型标识，固定为 2 */
    private var type: Int = 2
}
