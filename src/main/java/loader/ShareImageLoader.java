/*
 * Turns a share's image link into a local file path through the shared file cache, then reports
 * the path or a failure to the share callback.
 */
package loader;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

import java.io.File;

import callback.ShareCallback;

/** Makes a shared image a local file: a local path is used as it is, a link is downloaded first. */
public class ShareImageLoader {
    /** Whether [url] is already a local file, or was downloaded before. */
    public boolean hasCache(String url) {
        // Only checks the file system; it never starts a download.
        return ShareFileCache.cached(url) != null;
    }

    public void loadImage(ShareContent content, ShareCallback callback, boolean showLoading) {
        ShareFileCache.fetch(content.getImageUrl(), new ShareFileCache.Result() {
            @Override
            public void onReady(File file) {
                // Called on the main thread, because the cache posts its results there.
                callback.onSuccess(file.getPath());
            }

            @Override
            public void onFailed() {
                callback.onFailed();
            }
        });
    }
}
