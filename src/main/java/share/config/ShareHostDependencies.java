/*
 * Declares what the host app must supply to the share feature: remote share configs keyed by
 * string, image binding into the share dialog layout, WeChat mini-program sharing, app and device
 * identifiers, keys for WeChat, QQ and Weibo, switch lookups and dialog content config.
 */
package share.config;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.lark.forwardv3.configuration.BasicDialogContentConfig;
import com.ss.android.lark.forwardv3.configuration.listener.OnCustomForwardConfirmDialogContentView;
import com.ss.android.lark.elranor.base.export.ShareRemoteConfig;

import java.io.File;
import java.util.Map;

public interface ShareHostDependencies {
    Map<String, ShareRemoteConfig> getShareRemoteConfig();

    void bindImage(Activity activity,
                   ConstraintLayout shareComponentLayout,
                   BasicDialogContentConfig basicDialogContentConfig,
                   OnCustomForwardConfirmDialogContentView.StickImageCallback stickImageCallback);



    void shareWxMiniApp(Context context,
                                 String mUserId,
                                 String mPath,
                                 int mWatermarkType,
                                 String mCommonTitle,
                                 File mShareImage,
                                 String mPageTitle);


    String getAppId();

    String getDeviceId();

    boolean isSupportWxSdk();
    String getWeChatKey();

    String getQQKey();

    String getWeiboKey();

    /**
     * Takes a switch key and answers whether that switch is on.
     */
    boolean isFgEnable(String fgKey);

    /**
     * Both the image file and the context are marked nullable, so implementations must accept null
     * for either.
     */
    BasicDialogContentConfig getBasicDialogContentConfig(@Nullable File imageFile, @Nullable Context context);

    boolean isGooglePlay();
}
