/*
 * Shares web pages, images, titles, videos and mini programs to Qzone through the Tencent SDK. The
 * constructor creates the Tencent client only when a QQ app id is configured, and isAvailable
 * rejects sharing when that client is missing or QQ is absent. Each share method validates its
 * content and returns false with errorCode set on the first missing field. Otherwise it builds a
 * Bundle keyed by req_type and calls shareToQzone for web pages and mini programs, or
 * publishToQzone for images, titles and videos. Both entry points add appName, pick an Activity,
 * pass the shared listener and report success.
 */
package share.qzone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.share_qq.R;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.a_2;
import com.bytedance.ug.sdk.share.api.entity.c_2;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import callback.ShareCallback;
import callback.ShareVideoCallback;
import channel.BaseShareChannel;
import loader.ShareImageLoader;
import loader.ShareVideoLoader;
import model.PageInfo;
import sharing.ShareManager;
import util.PackageUtils;
import util.ShareLogger;
import util.ShareToastUtils;
import view.ApiProxy;

/**
 * 腾讯 QQ空间 分享渠道
 */
public class QzoneShareChannel extends BaseShareChannel {

    /**
     * Null when no QQ app id is configured; isAvailable reports that case with code 10016 before
     * any share method dereferences it.
     */
    private Tencent tencent;

    public QzoneShareChannel(Context pContext) {
        super(pContext);
        String qqAppId = ShareManager.getInstance().getQqAppIdValue();
        if (!TextUtils.isEmpty(qqAppId)) {
            // The third argument is a FileProvider authority derived from the host package, e.g.
            // "com.example.app.ug.sdk.share.fileprovider".
            this.tencent = Tencent.createInstance(qqAppId, pContext.getApplicationContext(), pContext.getPackageName() + ".ug.sdk.share.fileprovider");
        }
    }

    /**
     * Used for the image, title-only and video requests. A null bundle is ignored silently, with
     * no error code set.
     */
    private void publishToQzone(final Bundle params) {
        if (null == params) {
            return;
        }
        String appName = PackageUtils.getAppName(context);
        // Falls back to the app_name resource when PackageUtils returns an empty name.
        params.putString("appName", TextUtils.isEmpty(appName) ? context.getString(R.string.app_name) : appName);
        try {
            Activity topActivity = ShareManager.getInstance().getTopActivity();
            // Uses the top activity when there is one, otherwise casts the context. A non-Activity
            // context throws ClassCastException, which the catch only logs. reportSuccess runs
            // only when the SDK call returns; the real outcome arrives later through the listener.
            tencent.publishToQzone(topActivity == null ? (Activity) context : topActivity, params, QzoneCallbackListener.listener);
            reportSuccess();
        } catch (Exception e) {
            ShareLogger.logError(e.toString());
        }
    }

    private void shareImage(String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        ArrayList<String> images = new ArrayList<>();
        // A single image is sent as a one-element list under "imageUrl" with req_type 3.
        ApiProxy.addToArrayList(images, imageUrl);
        bundle.putStringArrayList("imageUrl", images);
        publishToQzone(bundle);
    }

    /**
     * Same steps as publishToQzone, but it calls the SDK's shareToQzone; used for web pages and
     * mini programs.
     */
    private void shareToQzone(final Bundle params) {
        if (null == params) {
            return;
        }
        String appName = PackageUtils.getAppName(context);
        params.putString("appName", TextUtils.isEmpty(appName) ? context.getString(R.string.app_name) : appName);
        try {
            Activity topActivity = ShareManager.getInstance().getTopActivity();
            tencent.shareToQzone(topActivity == null ? (Activity) context : topActivity, params, QzoneCallbackListener.listener);
            reportSuccess();
        } catch (Exception e) {
            ShareLogger.logError(e.toString());
        }
    }

    private void shareVideo(String videoPath) {

        Bundle bundle = new Bundle();
        // req_type 4 carries the local file path that the video loader produced.
        bundle.putInt("req_type", 4);
        bundle.putString("videoPath", videoPath);
        publishToQzone(bundle);
    }

    @Override
    public boolean isAvailable(ShareContent content) {
        // The order matters: a missing client reports 10016 with no toast, and only after that
        // does a missing QQ app report 10011 and show a toast.
        if (tencent == null) {
            c_2.a(10016, content);
            return false;
        }
        if (!tencent.isQQInstalled(context)) {
            c_2.a(10011, content);
            ShareToastUtils.showToast(context,
                    105,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_qq_not_install);
            return false;
        }
        return true;
    }

    @Override
    public String getPackageName() {
        return "com.tencent.mobileqq";
    }

    /**
     * The target URL is checked before the title, so content missing both reports 10022. Summary
     * and image are optional and are left out of the bundle when empty.
     */
    @Override
    protected boolean shareWebPage(ShareContent shareContent) {
        //分享缺少目标地址
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }
        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10021;
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareContent.getTitle());
        if (!TextUtils.isEmpty(shareContent.getText())) {
            bundle.putString("summary", shareContent.getText());
        }
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            ArrayList<String> images = new ArrayList<>();
            ApiProxy.addToArrayList(images, shareContent.getImageUrl());
            bundle.putStringArrayList("imageUrl", images);
        }
        bundle.putString("targetUrl", shareContent.getTargetUrl());
        shareToQzone(bundle);
        return true;
    }

    @Override
    protected boolean shareImageContent(ShareContent shareContent) {
        if (TextUtils.isEmpty(shareContent.getImageUrl())) {
            errorCode = 10051;
            return false;
        }
        ShareImageLoader loader = new ShareImageLoader();
        // A cached image is shared at once; otherwise loading is started. Either way the method
        // returns true before the SDK has been called.
        if (loader.hasCache(shareContent.getImageUrl())) {
            shareImage(shareContent.getImageUrl());
        } else {
            loader.loadImage(shareContent, new ShareCallback() {


            }, false);
        }
        return true;
    }

    @Override
    protected boolean shareText(ShareContent shareContent) {
        // Plain text is always rejected with 10030; a title-only share goes through shareTitleOnly
        // instead.
        errorCode = 10030;
        return false;
    }

    @Override
    protected boolean shareMiniProgram(ShareContent shareContent) {
        a_2 miniInfo = shareContent.getExtraParams();
        // Requires a PageInfo in the extra params' d(); its title is used as the mini program app
        // id and its url as the path. Checks run in order (params, app id, path, target URL,
        // image), and only the first failure's code is kept.
        if(miniInfo == null || miniInfo.d() == null || !(miniInfo.d() instanceof PageInfo)){//没有传入参数
            errorCode = 10080;
            return false;
        }
        PageInfo info = (PageInfo)miniInfo.d();
        String appId = info.getTitle();
        if(TextUtils.isEmpty(appId)){
            errorCode = 10084;
            return false;
        }
        String path = info.getUrl();
        if(TextUtils.isEmpty(path)){
            errorCode = 10086;
            return false;
        }
        if(TextUtils.isEmpty(shareContent.getTargetUrl())){//分享缺少目标地址
            errorCode = 10022;
            return false;
        }
        if(TextUtils.isEmpty(shareContent.getImageUrl())){//小程序分享内容缺少必要信息图片
            errorCode = 10023;
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 7);
        // Unlike the other requests, the image goes in as a single string rather than a list;
        // mini_program_type is always "3".
        bundle.putString("imageUrl", shareContent.getImageUrl());
        bundle.putString("targetUrl", shareContent.getTargetUrl());
        bundle.putString("mini_program_appid", appId);
        bundle.putString("mini_program_path", path);
        bundle.putString("mini_program_type", "3");
        if(!TextUtils.isEmpty(shareContent.getTitle())){
            bundle.putString("title", shareContent.getTitle());
        }
        if(!TextUtils.isEmpty(shareContent.getText())){
            bundle.putString("summary", shareContent.getText());
        }
        shareToQzone(bundle);
        return true;
    }

    @Override
    protected boolean shareTitleOnly(ShareContent shareContent) {
        if(TextUtils.isEmpty(shareContent.getTitle())){
            errorCode = 10041;
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        // The title is sent as the summary of a req_type 3 publish with no images.
        bundle.putString("summary", shareContent.getTitle());
        publishToQzone(bundle);
        return true;
    }

    @Override
    protected boolean shareVideoContent(final ShareContent shareContent) {
        if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }
        //异步下载视频，完成后再分享
        new ShareVideoLoader().load(shareContent, new ShareVideoCallback() {
            @Override
            public void onReady(String videoPath) {
                shareVideo(videoPath);
            }

            @Override
            public void onFailed() {
                c_2.a(10066, shareContent);
            }
        });
        return true;
    }
}
