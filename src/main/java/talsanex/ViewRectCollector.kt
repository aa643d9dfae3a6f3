package talsanex

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import app.mask.MaskRegion
import app.mask.MaskRegionTags
import com.ss.android.lark.chat.chatwindow.chat.message.urlpreview.MessageCellsContainer
import view.ApiProxy

object ViewRectCollector {

    /**
     * 获取 container 内所有可见的自定义遮罩矩形（在 container 坐标下）。
     * 遍历 container 树，对携带 MaskRegionProvider 标签的 View，按返回的 MaskRegion 三分支解码为矩形，并按祖先链映射到 container 坐标系。
     */
    fun getVisibleRects(container: View): List<RectF> {
        // A zero-sized container cannot hold a visible rect, so the tree is never walked.
        if (container.width <= 0 || container.height <= 0) return emptyList()

        // DFS 收集所有候选矩形（container 坐标）
        val rawRects = mutableListOf<RectF>()
        collectRects(container, container, rawRects)

        // 与 container 边界裁剪，过滤零面积
        val containerBounds = RectF(0f, 0f, container.width.toFloat(), container.height.toFloat())
        // The intersect runs on a copy, so the raw rect is never mutated; a rect lying fully
        // outside the container, or clipped to zero width or height, is dropped.
        val rects = rawRects.mapNotNull { raw ->
            RectF(raw).takeIf { it.intersect(containerBounds) && it.width() > 0 && it.height() > 0 }
        }

        // 去重：坐标完全相同的矩形只保留一份
        val seenKeys = HashSet<List<Float>>()
        val result = ArrayList<RectF>()
        rects.forEach { rect ->
            val key = listOf(rect.left, rect.top, rect.right, rect.bottom)
            // Keys are float lists, so only bit-equal coordinates count as duplicates; first
            // occurrence order from the DFS is kept.
            if (seenKeys.add(key)) {
                ApiProxy.addToArrayList(result, rect)
            }
        }
        return result
    }

    /**
     * DFS 收集：某个 View 上挂了 MaskRegionProvider，就按其返回的 MaskRegion 列表分别采集，然后继续遍历其子 View。
     */
    private fun collectRects(
        view: View,
        container: View,
        out: MutableList<RectF>
    ) {
        // A view that is not VISIBLE or has no size cuts off its whole subtree, so a provider on
        // any descendant is skipped too.
        if (view.visibility != View.VISIBLE || view.width <= 0 || view.height <= 0) return

        // 1. 收集本 View 上的标签返回的遮罩区域
        MaskRegionTags.getMaskRegionProvider(view)?.getMaskRegions(view)?.forEach { region ->
            addRectForSource(region, view, container, out)
        }

        // 2. 递归子 View
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectRects(view.getChildAt(i), container, out)
            }
        }
    }

    /**
     * 按 MaskRegion 三个分支分别生成矩形，并按目标坐标系映射：
     * - EmptyRegion：矩形 [0,0,W,H]（W/H 为 source 的实际尺寸），按祖先链映射到 container。
     * - FullRegion：Y 取 source 在 clipTo holder 中的 top/bottom，X 取 holder 的 [0,W]，
     *   集中映射到 holder 坐标系再到 container 坐标系。
     * - LocalRect：坐标已是相对 source，直接按祖先链映射到 container 坐标系。
     */
    private fun addRectForSource(
        region: MaskRegion,
        source: View,
        container: View,
        out: MutableList<RectF>
    ) {
        val rect: RectF? = when (region) {
            MaskRegion.EmptyRegion -> mapRectToAncestor(
                RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                source,
                container
            )

            // FullRegion spans the holder's full width but keeps the source's own vertical extent,
            // e.g. source at y 120..180 inside a 360-wide holder gives [0,120,360,180] in holder
            // space.
            MaskRegion.FullRegion -> {
                val holder = findClipContainer(source, container)
                val inHolder = offsetRectToAncestor(
                    RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                    source,
                    holder
                )
                // Null means the source is not under the holder, so no rect is produced for this
                // region.
                if (inHolder == null) {
                    null
                } else {
                    mapRectToAncestor(
                        RectF(0f, inHolder.top, holder.width.toFloat(), inHolder.bottom),
                        holder,
                        container
                    )
                }
            }

            is MaskRegion.LocalRect -> mapRectToAncestor(region.rect, source, container)
        }
        // Mapping may clip a rect to zero area, so this second size check is needed even after the
        // container-level filter.
        rect?.takeIf { it.width() > 0 && it.height() > 0 }?.let { out.add(it) }
    }

    /**
     * 向上找最近的 MessageCellsContainer 作为 FullRegion 的裁剪容器。
     * 命中时，仅当其直接子 View 带有 message_id 标签才返回该子 View，否则返回 container。
     */
    private fun findClipContainer(source: View, container: View): View {
        var cur: View = source
        // The walk stops at the container, so a MessageCellsContainer above the container is never
        // considered.
        while (cur !== container) {
            val parent = cur.parent as? View ?: return container
            if (parent is MessageCellsContainer) {
                // Only the direct child of the nearest MessageCellsContainer can act as holder,
                // and only when it carries a message id tag; otherwise the whole container is
                // used.
                return if (cur.getTag(com.ss.android.lark.chat.R.id.id_view_message_id) != null) cur else container
            }
            cur = parent
        }
        return container
    }

    /**
     * 把 [rect]（在 source 坐标系下）沿 parent 链累加偏移量得到在 [ancestor] 坐标系下的矩形。
     * 若 source 不是 ancestor 的后代，返回 null。
     */
    private fun offsetRectToAncestor(rect: RectF, source: View, ancestor: View): RectF? {
        val r = RectF(rect)
        var cur: View = source
        while (cur !== ancestor) {
            // Offsets use left/top only, so translation, scroll and scale of views on the path are
            // not applied.
            val parent = cur.parent as? View ?: break
            r.offset(cur.left.toFloat(), cur.top.toFloat())
            cur = parent
        }
        // Reaching the root without meeting the ancestor leaves cur unequal to it, which yields
        // null.
        return if (cur === ancestor) r else null
    }

    /**
     * 将 [rect]（在 source 坐标系）沿祖先链向上映射到 [ancestor] 坐标系；
     * 经过 MessageCellsContainer 时验证可见性并裁剪。source 不是 ancestor 后代返回 null。
     */
    private fun mapRectToAncestor(rect: RectF, source: View, ancestor: View): RectF? {
        val r = RectF(rect)
        var current: View = source
        while (current !== ancestor) {
            val parent = current.parent
            if (parent !is View) break
            r.offset(current.left.toFloat(), current.top.toFloat())
            if (parent is MessageCellsContainer) {
                // A child the MessageCellsContainer reports as not visible hides every region
                // beneath it.
                if (!parent.isChildVisible(current)) return null
                // The rect is clipped to the MessageCellsContainer's bounds at each crossing, so
                // parts scrolled outside it are removed before further offsets.
                if (!r.intersect(0f, 0f, parent.width.toFloat(), parent.height.toFloat())) return null
            }
            current = parent
        }
        return if (current === ancestor) r else null
    }
}
