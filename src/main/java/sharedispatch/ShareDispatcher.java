/*
 * Looks up the top activity and asks the token share handler whether it takes the content for its
 * channel.
 */
package sharedispatch;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

import app.sharing.ShareManager2;
import sharing2.ShareTokenHandler;

/**
 * First link of the share handling: hands the content to the special share forms (the token share)
 * over the top activity; true when one of them took the share.
 */
public class ShareDispatcher {
    public boolean handle(ShareContent shareContent) {
        Activity activity = ShareManager2.getInstance().getTopActivity();
        // The channel is read from the content itself and passed alongside it.
        return ShareTokenHandler.getInstance().handleShare(activity, shareContent.getShareChanelType(), shareContent);
    }
}
