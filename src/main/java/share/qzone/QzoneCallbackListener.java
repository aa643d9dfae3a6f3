/*
 * Holds one shared static IUiListener that the Qzone share channel hands to the Tencent SDK. Each
 * of its four callbacks builds a c_2 result with its own code and ShareChannelType.QZONE, copies
 * any payload into the result's fields, then calls g_2.f().g().
 */
package share.qzone;

import com.bytedance.ug.sdk.share.api.entity.c_2;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.manager.g_2;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import share.channel.ShareChannelMarker;

public class QzoneCallbackListener implements ShareChannelMarker {

    /**
     * Static, so every QzoneShareChannel passes this same instance to the SDK and no per-share
     * state lives here.
     */
    public static IUiListener listener = new IUiListener() {
        @Override
        public void onCancel() {
            new c_2(10001, ShareChannelType.QZONE);
            g_2.f().g();

        }

        @Override
        public void onComplete(Object o) {
            c_2 result = new c_2(10000, ShareChannelType.QZONE);
            result.c = o.toString();
            g_2.f().g();
        }

        @Override
        public void onError(UiError e) {
            c_2 result = new c_2(10002, ShareChannelType.QZONE);
            result.b = e.errorCode;
            // Message and detail are joined with no separator into field c.
            result.c = e.errorMessage + e.errorDetail;
            g_2.f().g();
        }

        @Override
        public void onWarning(int i) {
            c_2 result = new c_2(10003, ShareChannelType.QZONE);
            result.b = i;
            g_2.f().g();
        }
    };
}
