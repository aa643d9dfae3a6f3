/*
 * Describes one cell of the member grid and binds it to a GroupMemberAvatarView. The type chooses
 * what it shows: a member avatar with an optional medal, an add icon, or a remove icon. getView
 * reuses a recycled view when its tag holds a ViewHolder2; otherwise it builds a new avatar view
 * sized 32dp square. calcColumnCount turns a width into the number of avatar columns, which the
 * adapter uses to decide how many cells to keep.
 */
package com.ss.android.lark.chatsetting.impl.setting.pieces.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.norriren.component.ui.imageview.LKUIRoundedImageView2;
import com.ss.android.lark.chat.entity.chatter.AvatarMedal;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.chatsetting.ChatSettingModule;
import com.ss.android.lark.chatsetting.R;
import com.ss.android.lark.utils.Contexts;
import com.ss.android.lark.utils.UIHelper;
import com.norriren.framework.utils.autoscale.AutoscaleManager;
import com.norriren.framework.utils.autoscale.AutoscaleWrapper;

import avatar.AvatarLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 群成员list item
 *
 */
public class GroupMemberItem {
    /**
     * Computed once when the class loads, and used both as the cell size and in the column
     * calculation.
     */
    private final static int avatarSize = UIHelper.dp2px(32f);
    private Context context;
    private Chatter chatter;
    private int type;
    private ViewHolder2 holder;
    /**
     * The signed-in tenant, read from the current session when the item is built and compared with
     * each chatter's tenant before a medal is shown.
     */
    private String tenantId;

    // 1: 成员, 2: 添加, 3: 删除
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupMemberItemType {

    }

    class ViewHolder2 {
        GroupMemberAvatarView avatarView;
    }

    public Chatter getChatter() {
        return chatter;
    }

    public int getType() {
        return type;
    }

    public GroupMemberItem(Context context) {
        this.context = context;
        tenantId = ChatSettingModule.currentSession().loginDependency.getTenantId();
    }

    /**
     * Subtracts a 50dp margin, then divides by one 32dp avatar plus a 12dp gap, using integer
     * division. At a density of 1, a value of 360 gives (360 - 50) / 44 = 7 columns.
     */
    public static int calcColumnCount(int screenWidth) {
        final int margin = UIHelper.dp2px(50f);
        final int horizontalInterval = UIHelper.dp2px(12f);
        return (screenWidth - margin) / (avatarSize + horizontalInterval);
    }

    public void setChatter(Chatter chatter) {
        this.chatter = chatter;
    }

    public void setType(@GroupMemberItemType int type) {
        this.type = type;
    }

    /**
     * The holder field is replaced on every call, so it always refers to the view that was bound
     * last.
     */
    public View getView(View convertView, ViewGroup parent) {
        View view;
        if (convertView != null && isHolderOfType(convertView, ViewHolder2.class)) {
            view = convertView;
            holder = (ViewHolder2) view.getTag();
        } else {
            holder = new ViewHolder2();

            Context context = this.context;
            // When the context has no Activity behind it and autoscaling is active, the context is
            // wrapped so the inflated view is scaled.
            if (Contexts.findActivity(context) == null && AutoscaleManager.INSTANCE.isNeedScale()) {
                context = AutoscaleWrapper.wrapContext(context);
            }

            GroupMemberAvatarView memberView = new GroupMemberAvatarView(context);

            holder.avatarView = memberView;
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(avatarSize, avatarSize);
            memberView.setLayoutParams(layoutParams);
            view = memberView;
        }

        // Any medal from a previous binding is cleared, so a recycled view does not keep
        // decoration from another member.
        holder.avatarView.getDecoratedAvatar().clearDecoration();

        switch (type) {
            case 1:
                if (this.chatter != null) {
                    // A medal is loaded only for a chatter who is not marked dimission, belongs to
                    // the signed-in tenant, and has a medal with a non-empty key and its show
                    // switch on. The avatar itself loads for every non-null chatter.
                    if (!this.chatter.isDimission() && TextUtils.equals(chatter.getTenantId(), tenantId)) {
                        AvatarMedal medal = chatter.getAvatarMedal();
                        String medalKey = medal == null ? null : medal.getKey();
                        if (!TextUtils.isEmpty(medalKey) && medal != null && medal.getShowSwitch()) {
                            holder.avatarView.getDecoratedAvatar().loadEncryptedImage(medalKey);
                        }
                    }

                    AvatarLoader.loadAvatar(context, this.chatter.getAvatarKey(), this.chatter.getId(), holder.avatarView.getAvatarIV(), avatarSize, avatarSize);
                }
                break;
            case 2:
                holder.avatarView.setImageResource(R.drawable.icon_group_increase_member_redesign);
                break;
            case 3:
                holder.avatarView.setImageResource(R.drawable.icon_group_remove_member);
                break;
        }
        return view;
    }

    /**
     * Returns true only when the view's tag is non-null and an instance of the given class.
     */
    boolean isHolderOfType(View convertView, Class<?> viewHolderClass) {
        Object tag = convertView.getTag();
        if (tag == null) {
            return false;
        }
        if (viewHolderClass.isInstance(tag)) {
            return true;
        }
        return false;
    }

}
