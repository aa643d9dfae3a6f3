/*
 * Runs one direct share of a prepared ShareContent to its already chosen channel, reporting start,
 * exposure, success and timing events along the way. The constructor copies the panel, resource
 * and content data out of ShareParams2 and stamps the static ShareTimeMonitor.startTime, which
 * every later timing report measures from. start() then either fetches share info through
 * g_2.f().h or goes straight to applyChannelInfo. applyChannelInfo merges the matching ShareInfo
 * into a clone of the content and hands the clone to shareToChannel.
 */
package sysavia;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.manager.g_2;
import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import sharereport.ShareEventReporter;
import sharereport.ShareTimeMonitor;

import java.util.List;

import shareaction.ActionTarget;

import org.json.JSONObject;

import sharefile.ShareFileUtils;

import share4.ShareCallback;

import app.sharing2.ShareParams2;

public class SysaVia {
    private Activity activity;
    private ShareParams2 params;
    private String panelId;
    private String resourceId;
    private ShareContent shareContent;
    private JSONObject extras;
    private boolean bypassChannels;
    private boolean forceDirect;

    /**
     * Does nothing when there is no content or no channel type. Only the first ShareInfo whose
     * channel string resolves to the content's type is applied, and it goes onto the clone, so the
     * shareContent field keeps its reference for any later call.
     */
    private void applyChannelInfo() {
        ShareContent current = shareContent;
        if (current != null && current.getShareChanelType() != null) {
            ShareContent content = shareContent.clone();
            ShareChannelType type = content.getShareChanelType();
            List<ShareInfo> infos = params.getShareInfos();
            if (infos != null) {
                for (ShareInfo info : infos) {
                    ShareChannelType resolved = ShareChannelType.getShareItemType(info.getChannel());
                    if (resolved != null && resolved == type) {
                        content = ShareInfo.applyToShareModel(info, content);
                        break;
                    }
                }
            }
            new Object() {};
            shareToChannel(content);
        }
    }

    private void shareToChannel(ShareContent content) {
        // Copy-link shares skip the file data step; every other channel gets it, keyed by the
        // share token.
        if (content.getShareChanelType() != ShareChannelType.COPY_LINK) {
            String token = content.getShareToken();
            ShareFileUtils.fillShareFileData(content, token);
        }
        // Timing code 1 marks a share that ActionTarget accepted and code 3 one it rejected, both
        // measured from the constructor's start time.
        if (ActionTarget.canShare(activity, content)) {
            ShareEventReporter.reportShareSuccess(content, ShareFileUtils.buildPayload(content));
            ShareTimeMonitor.report(1, System.currentTimeMillis() - ShareTimeMonitor.startTime);
        } else {
            ShareTimeMonitor.report(3, System.currentTimeMillis() - ShareTimeMonitor.startTime);
        }
    }

    public void start() {
        ShareEventReporter.reportShareStart(shareContent);
        ShareEventReporter.reportShareExposure(shareContent, true);
        // Code 0 and the start and exposure events are reported before the null check, so they go
        // out even when there is no content to share.
        ShareTimeMonitor.report(0, System.currentTimeMillis() - ShareTimeMonitor.startTime);
        if (shareContent == null) {
            return;
        }
        ShareChannelType type = shareContent.getShareChanelType();
        g_2.f().t(type);
        ShareFileUtils.prepareShareContent(shareContent);
        if (shouldFetchShareInfo()) {
            requestShareInfo();
        } else {
            applyChannelInfo();
        }
    }

    public SysaVia(ShareParams2 p) {
        ShareTimeMonitor.startTime = System.currentTimeMillis();
        if (p == null) {
            return;
        }
        this.params = p;
        this.activity = p.getActivity();
        this.panelId = p.getTitle();
        this.resourceId = p.getDesc();
        this.shareContent = p.getShareContent();
        this.shareContent.setFrom("exposed");
        this.shareContent.setPanelId(panelId);
        this.shareContent.setResourceId(resourceId);
        this.extras = p.getExtra();
        this.bypassChannels = p.isShareEnabled();
        p.getPanelConfig();
        p.getMenuConfig();
        this.forceDirect = p.isDismissed();
    }

    private void requestShareInfo() {
        // Both callbacks end in applyChannelInfo, so the share proceeds after a failed request
        // too, using whatever infos params already held.
        g_2.f().h(panelId, resourceId, shareContent.getShareToken(), shareContent, extras, new ShareCallback() {
            @Override
            public void onSuccess(List<ShareInfo> infos) {
                params.setShareInfos(infos);
                applyChannelInfo();
            }

            @Override
            public void onFailed() {
                applyChannelInfo();
            }
        });
    }

    /**
     * bypassChannels wins over forceDirect: with it set, no request is made. Otherwise forceDirect
     * always requests, and with neither flag a request is made only when params has no infos,
     * whether null or empty.
     */
    private boolean shouldFetchShareInfo() {
        if (bypassChannels) {
            return false;
        }
        if (forceDirect) {
            return true;
        }
        List<ShareInfo> infos = params.getShareInfos();
        return infos == null || infos.size() == 0;
    }
}
