package search.holder

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.ui.result.view.AvatarItemFrameViewWithMask

/**
 * 综合搜索头像
 */
class AvatarViewHolder(val avatar: AvatarItemFrameViewWithMask) : RecyclerView.ViewHolder(avatar)
