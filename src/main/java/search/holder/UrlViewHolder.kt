/*
 * Looks up the views of a URL result card once at construction and hands them out through getters.
 * The binding code outside this class uses them to set the avatar, name, content, detail, sender
 * info and open-chat icon. The holder keeps no data and does no binding itself.
 */
package search.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norriren.component.ui.imageview.LKUIRoundedImageView
import com.ss.android.lark.search.R

/**
 * 搜索url卡片
 */
class UrlViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {

    private var avatar: LKUIRoundedImageView = root.findViewById(R.id.url_avatar_iv)
    private var name: TextView = root.findViewById(R.id.url_name_tv)
    private var contentLayout: LinearLayout = root.findViewById(R.id.url_content_layout_ll)
    private var content: TextView = root.findViewById(R.id.url_content_tv)
    private var detail: TextView = root.findViewById(R.id.url_detail_tv)
    private var senderInfo: TextView = root.findViewById(R.id.message_url_sender_info_tv)
    private var openChatLayout: RelativeLayout = root.findViewById(R.id.message_url_open_chat_rl)
    private var openChatIcon: ImageView = root.findViewById(R.id.message_url_open_chat_iv)


    fun getOpenChatIcon(): ImageView {
        return openChatIcon
    }

    fun getSenderInfo(): TextView {
        return senderInfo
    }

    fun getAvatarView(): LKUIRoundedImageView {
        return avatar
    }

    fun getContentLayout(): LinearLayout {
        return contentLayout
    }

    fun getContentView(): TextView {
        return content
    }

    fun getDetail(): TextView {
        return detail
    }

    fun getName(): TextView {
        return name
    }

    /**
     * Returns the view passed to the constructor, which is the same view RecyclerView holds as
     * itemView.
     */
    fun getRoot(): View {
        return root
    }
}
