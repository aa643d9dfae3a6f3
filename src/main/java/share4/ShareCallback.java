/*
 * Callback that reports either a list of ShareInfo results or a failure with no details.
 */
package share4;

import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import java.util.List;

public interface ShareCallback {
    void onSuccess(List<ShareInfo> shareInfos);

    void onFailed();
}
