/*
 * Resolves a media link to a file on the device. cached answers right away from the file system: a
 * local path that exists, or a download finished earlier. fetch uses that answer when it can.
 * Otherwise, for http or https links, it downloads on a new thread into a ".part" file and renames
 * it when complete. Both the immediate case and the download report back through Result, posted to
 * the main looper.
 */
package loader;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.lark.LarkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The local files of shared media: a local path stands for itself; a link is downloaded once, on a
 * background thread, into the cache folder under a name made from the link. Results come on the
 * main thread.
 */
final class ShareFileCache {
    interface Result {
        void onReady(File file);

        void onFailed();
    }

    private ShareFileCache() {
    }

    static File cached(String url) {
        // A null or empty link never resolves to a file.
        if (url == null || url.isEmpty()) {
            return null;
        }
        File local = url.startsWith("file://") ? new File(url.substring(7)) : new File(url);
        // Only an absolute path to an existing regular file counts as local; anything else falls
        // through to the download cache.
        if (local.isAbsolute() && local.isFile()) {
            return local;
        }
        File downloaded = cacheFile(url);
        // Only a finished download is found here, because partial data stays under the ".part"
        // name until the rename.
        return downloaded.isFile() ? downloaded : null;
    }

    static void fetch(String url, Result result) {
        Handler main = new Handler(Looper.getMainLooper());
        File found = cached(url);
        // If a file is found, it is served at once. A null link or one that is not http or https
        // fails without any download. Even these answers are posted, so Result always runs on the
        // main thread and after fetch has returned.
        if (found != null || url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            main.post(() -> {
                if (found != null) {
                    result.onReady(found);
                } else {
                    result.onFailed();
                }
            });
            return;
        }
        new Thread(() -> {
            File target = cacheFile(url);
            // Writing to a side file keeps cached from ever returning a half-written download.
            File part = new File(target.getPath() + ".part");
            boolean ok;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies the stream 8 KB at a time until read returns no more bytes.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // Counts as a success only if the finished file could be renamed to its cache
                // name.
                ok = part.renameTo(target);
            } catch (Exception e) {
                // On any error, the partial file is removed, so the next fetch starts from
                // scratch.
                part.delete();
                ok = false;
            }
            // An effectively final copy, because the posted lambda cannot capture ok, which is
            // assigned in more than one place.
            boolean ready = ok;
            main.post(() -> {
                if (ready) {
                    result.onReady(target);
                } else {
                    result.onFailed();
                }
            });
        }, "share-file-download").start();
    }

    private static File cacheFile(String url) {
        File dir = new File(LarkApplication.getInstance().getCacheDir(), "share");
        // Creates the folder on each call, so it exists before a download writes into it.
        dir.mkdirs();
        // The name is the link's hash in hex, an underscore and the link's length. For example, a
        // 30-character link with hash 255 gives "ff_30".
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }
}
