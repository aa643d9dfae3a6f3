/*
 * Singleton that handles content carrying token share info when a non-null channel is given. It
 * looks up the top activity from ShareManager2 and shows its auth dialog there. handleShare
 * returns false on every path, including after the dialog is shown, and never uses its context
 * argument.
 */
package sharing2;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

import app.sharing.ShareManager2;

/**
 * 口令分享处理集合
 */
public class ShareTokenHandler {
    private static volatile ShareTokenHandler instance;

    private ShareTokenHandler() {
    }

    public static ShareTokenHandler getInstance() {
        if (instance == null) {
            synchronized (ShareTokenHandler.class) {
                if (instance == null) {
                    instance = new ShareTokenHandler();
                }
            }
        }
        return instance;
    }

    private boolean shareWithTokenDialog(final ShareContent shareContent) {
        Activity context = ShareManager2.getInstance().getTopActivity();
        // With no top activity there is nowhere to show the dialog, so nothing is shown.
        if (context == null) {
            return false;
        }
        shareContent.getShareTokenDialog();
        ShareManager2.getInstance().showAuthDialog(context);
        return false;
    }

    /**
     * 处理分享 返回是否支持特殊的分享形式
     */
    public boolean handleShare(Context context, ShareChannelType channelType, final ShareContent shareContent) {
        // Null content, missing token info or a null channel all fall through to false without
        // showing anything.
        if (shareContent != null && shareContent.getTokenShareInfo() != null) { // 口令分享相关
            if (channelType != null) {
                // 口令分享
                return shareWithTokenDialog(shareContent);
            }
        }
        return false;
    }

}
