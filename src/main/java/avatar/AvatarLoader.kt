package avatar

import android.content.Context
import android.widget.ImageView
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chatsetting.ChatSettingModule
import com.ss.android.lark.image.ImageLoader
import com.ss.android.lark.image.entity.AvatarImage

/** Loads avatars into views and says what the signed-in user may do with a group's members. */
object AvatarLoader {

    @JvmStatic
    fun loadAvatar(context: Context, avatarKey: String?, entityId: String?, view: ImageView, width: Int, height: Int) {
        ImageLoader.with(context).load(AvatarImage.Builder.obtain(avatarKey, entityId, width, height).build())
            .override(width, height)
            .into(view)
    }

    /** Only the group's owner removes members; nobody does in a chat not known yet or not a group. */
    @JvmStatic
    fun canRemoveMembers(chat: Chat?): Boolean {
        if (chat == null || !chat.isGroup) return false
        val userId = ChatSettingModule.currentSession().loginDependency.getUserId() ?: return false
        return userId == chat.ownerId
    }
}
