/*
 * A single callback that receives the tapped container and its columns data.
 */
package spanclick

import com.ss.android.lark.widget.columns.entity.ColumnsInfo

/** Told when a columns block embedded in a span container is tapped. */
interface OnColumnsClickListener {
    fun onColumnsClick(container: SpanContainer, info: ColumnsInfo)
}
