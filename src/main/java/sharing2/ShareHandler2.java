/*
 * Lazily created singleton that sends share content through a new ShareDispatcher on each call.
 * Null content is rejected with false before any dispatcher is built; otherwise the dispatcher's
 * handle result is returned.
 */
package sharing2;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

import sharedispatch.ShareDispatcher;

/**
 * 口令分享处理集合
 */
public class ShareHandler2 {
    private static volatile ShareHandler2 instance;

    private ShareHandler2() {
    }

    public static ShareHandler2 getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see only a
        // fully built instance.
        if (instance == null) {
            synchronized (ShareHandler2.class) {
                if (instance == null) {
                    instance = new ShareHandler2();
                }
            }
        }
        return instance;
    }

    /**
     * 分享内容
     */
    public boolean shareContent(final ShareContent shareContent) {
        if (shareContent == null) {
            return false;
        }
        ShareDispatcher headHandler = new ShareDispatcher() ;
        return headHandler.handle(shareContent);
    }
}
