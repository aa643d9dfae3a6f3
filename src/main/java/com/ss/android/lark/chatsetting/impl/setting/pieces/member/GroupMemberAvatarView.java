/*
 * Provides a single avatar cell as a FrameLayout inflated from group_setting_member_view. After
 * inflation it looks up the decorated avatar, its inner rounded image, a mask view and a counter
 * text. Callers either load an image into the avatar or call setCounter, which writes the count
 * followed by a unit string and makes both the mask and the counter visible.
 */
package com.ss.android.lark.chatsetting.impl.setting.pieces.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norriren.component.decoration.avatar.DecoratedAvatar;
import com.norriren.component.ui.imageview.LKUIRoundedImageView2;
import com.norriren.framework.utils.UIUtils;
import com.ss.android.lark.chatsetting.R;

public class GroupMemberAvatarView extends FrameLayout {
    private Context context;
    private DecoratedAvatar decoratedAvatar;
    private LKUIRoundedImageView2 avatarIV;
    private View maskerView;
    private TextView counterView;

    public LKUIRoundedImageView2 getAvatarIV() {
        return avatarIV;
    }

    public DecoratedAvatar getDecoratedAvatar() {
        return decoratedAvatar;
    }

    public GroupMemberAvatarView(Context context) {
        this(context, null);
    }

    /**
     * avatarIV stays null when the layout has no R.id.avatar_iv, because it is taken from the
     * decorated avatar.
     */
    private void initViews() {
        decoratedAvatar = (DecoratedAvatar)this.findViewById(R.id.avatar_iv);
        if (decoratedAvatar != null) {
            avatarIV = (LKUIRoundedImageView2) decoratedAvatar.getAvatarView();
        }
        maskerView = this.findViewById(R.id.masker_v);
        counterView = (TextView)this.findViewById(R.id.counter_tv);
    }

    /**
     * The layout is attached directly to this view, so the findViewById calls in initViews search
     * the inflated children.
     */
    private void init(Context context) {
        // inflate UI
        FrameLayout.inflate(getContext(), R.layout.group_setting_member_view, this);
        initViews();
    }

    // 显示数量
    public void setCounter(int count) {
        // The count is placed directly before the localized unit string, with no separator in
        // between.
        counterView.setText(count + UIUtils.getString(context, R.string.Lark_Legacy_AmountGroupUnit));
        maskerView.setVisibility(VISIBLE);
        counterView.setVisibility(VISIBLE);
    }

    public void setImageResource(int resId) {
        avatarIV.setImageResource(resId);
    }

    public GroupMemberAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is stored before init because setCounter later reads the unit string from
        // it.
        this.context = context;
        init(context);
    }

}
