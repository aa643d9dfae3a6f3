/*
 * matches picks one abstract share method by what the content carries, checking video, extra
 * params, target URL, image and title in that order, so the first field present wins. errorCode is
 * reset just before that call, so a subclass's share method can set its own code before it returns
 * false. On false, the code and the content go to c_2.a.
 */
package channel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.c_2;

import share.channel.ShareContentFilter;

/**
 * A channel that shares content to another app. The content decides the form: a video, a mini
 * program (extra params), a web page (a link), an image, a title alone, or text. A form that fails
 * sets errorCode, and the failure is reported with it.
 */
public abstract class BaseShareChannel implements ShareContentFilter {
    /** The failure of the last share when its form gave none. */
    public static final int ERROR_UNKNOWN = 10099;

    protected final Context context;
    /**
     * Meaningful only during and right after matches, which resets it on every share.
     */
    protected int errorCode;

    protected BaseShareChannel(Context context) {
        this.context = context;
    }

    public abstract boolean isAvailable(ShareContent content);

    public abstract String getPackageName();

    protected abstract boolean shareWebPage(ShareContent content);

    protected abstract boolean shareImageContent(ShareContent content);

    protected abstract boolean shareText(ShareContent content);

    protected abstract boolean shareMiniProgram(ShareContent content);

    protected abstract boolean shareTitleOnly(ShareContent content);

    protected abstract boolean shareVideoContent(ShareContent content);

    /** Shares [content] when the channel is available; false (and the failure reported) when it isn't shared. */
    @Override
    public boolean matches(ShareContent content) {
        // A null or unavailable content returns false without touching errorCode or calling c_2.a.
        if (content == null || !isAvailable(content)) {
            return false;
        }
        errorCode = ERROR_UNKNOWN;
        boolean shared;
        // Content with both a video URL and a target URL goes as video.
        if (!TextUtils.isEmpty(content.getVideoUrl())) {
            shared = shareVideoContent(content);
        } else if (content.getExtraParams() != null) {
            shared = shareMiniProgram(content);
        } else if (!TextUtils.isEmpty(content.getTargetUrl())) {
            shared = shareWebPage(content);
        } else if (!TextUtils.isEmpty(content.getImageUrl())) {
            shared = shareImageContent(content);
        } else if (!TextUtils.isEmpty(content.getTitle()) && TextUtils.isEmpty(content.getText())) {
            shared = shareTitleOnly(content);
        } else {
            shared = shareText(content);
        }
        if (!shared) {
            c_2.a(errorCode, content);
        }
        return shared;
    }

    /** The channel's app took the share request. */
    protected void reportSuccess() {
        Log.i("ShareChannel", "share request sent to " + getPackageName());
    }
}
