/*
 * Describes the Qzone entry for a share panel: its icon, its localized name, the QQ package it
 * targets and whether to hide it. It also hands out new QzoneShareChannel and
 * QzoneCallbackListener instances on request.
 */
package share.qzone;

import android.content.Context;

import com.bytedance.share_qq.R;

import share.channel.ShareChannel;
import share.channel.ShareChannelMarker;
import share.channel.ShareContentFilter;
import util.PackageUtils;

public class QzoneChannelFactory implements ShareChannel {

    private Context mContext;

    public QzoneChannelFactory(Context pContext) {
        mContext = pContext;
    }

    @Override
    public ShareContentFilter getChannel(Context pContext) {
        // Backed by the context passed to this call, not by the one given to the constructor.
        return new QzoneShareChannel(pContext);
    }

    public ShareChannelMarker getChannelHandler() {
        return new QzoneCallbackListener();
    }


    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_qzone;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_qzone_share);
    }

    @Override
    public String getPackageName() {
        return "com.tencent.mobileqq";
    }

    public boolean needFiltered() {
        // True, so the entry is filtered out, only when the QQ package is not installed.
        return !PackageUtils.isPackageInstalled("com.tencent.mobileqq");
    }

}
