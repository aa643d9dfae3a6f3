/*
 * Styles the avatars of a UDAvatarList of assignees: the public fields hold size, border, text and
 * background settings that the overflow avatar and each item avatar read when they are created.
 * Sizes and widths are in sp and go through UIHelper.sp2px. Colours are resource ids passed to
 * ViewUtils2.getColor5 with a view's context. The fields are read only when an avatar is created
 * here, so set them before the list builds its avatars.
 */
package ui.widgets

import android.content.Context
import com.norriren.component.universe_design.image.UDAvatar
import com.norriren.component.universe_design.image.UDAvatarList
import com.norriren.component.universe_design.image.UDTextAvatar
import com.ss.android.lark.image.ImageLoader
import com.ss.android.lark.image.entity.AvatarImage
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.detail.sections.AssigneeAvatarItem
import com.ss.android.lark.utils.UIHelper
import ui.util.ViewUtils2

class AvatarListAdapter(list: List<AssigneeAvatarItem>) : UDAvatarList.AvatarAdapter<AssigneeAvatarItem>(list) {
    companion object {
        val fillerColor = R.color.bg_filler
        val bodyColor: Int = R.color.bg_body
    }

    var showText: Boolean = false

    var borderWidth: Int = 2

    var borderColor: Int = bodyColor

    var avatarSizeSp: Int = 30

    var avatarText: String = ""

    var avatarTextSize: Int = 14

    var avatarBgColor: Int = fillerColor

    /**
     * The overflow avatar from the base class is restyled only when it is a UDTextAvatar, and its
     * text is set only when showText is true.
     */
    public override fun getMoreAvatar(context: Context): UDAvatar {
        val avatar = super.getMoreAvatar(context)
        (avatar as? UDTextAvatar)?.also {
            it.setAvatarBgColor(ViewUtils2.getColor5(context, avatarBgColor))
            it.setBorderColor(ViewUtils2.getColor5(context, borderColor))
            it.setBorderWidth(UIHelper.sp2px(borderWidth))
            it.setAvatarSize(UIHelper.sp2px(avatarSizeSp).toInt())
            it.setAvatarTextSize(UIHelper.sp2px(avatarTextSize).toInt())
            if (showText) it.setAvatarText(avatarText)
        }
        return avatar
    }

    override fun onItemCreated(avatar: UDAvatar, position: Int) {
        avatar.setAvatarSize(UIHelper.sp2px(avatarSizeSp).toInt())
        avatar.setBorderWidth(UIHelper.sp2px(borderWidth))
        avatar.setBorderColor(ViewUtils2.getColor5(avatar.context, borderColor))
        // A nonzero avatarResId wins over a remote image; otherwise the image is loaded by
        // avatarKey and entityId, at getAvatarSize() for both width and height.
        getItem(position)?.also { item ->
            if (item.avatarResId != 0) {
                avatar.setImageResource(item.avatarResId)
            } else {
                ImageLoader.with(avatar.context)
                    .load(
                        AvatarImage.Builder.obtain(
                            item.avatarKey,
                            item.entityId,
                            getAvatarSize(),
                            getAvatarSize()
                        ).build()
                    )
                    .into(avatar)
            }
        }
    }
}
