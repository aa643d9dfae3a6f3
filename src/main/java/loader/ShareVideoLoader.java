/*
 * Turns a share's video link into a local file path through the shared file cache, reporting the
 * path or a failure.
 */
package loader;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

import java.io.File;

import callback.ShareVideoCallback;

/** Makes a shared video a local file: a local path is used as it is, a link is downloaded first. */
public class ShareVideoLoader {
    public void load(ShareContent content, ShareVideoCallback callback) {
        ShareFileCache.fetch(content.getVideoUrl(), new ShareFileCache.Result() {
            @Override
            public void onReady(File file) {
                // Runs on the main thread and passes on the path of either the local file or the
                // downloaded one.
                callback.onReady(file.getPath());
            }

            @Override
            public void onFailed() {
                callback.onFailed();
            }
        });
    }
}
