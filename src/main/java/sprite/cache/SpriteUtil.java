/*
 * Maps a playback time to one frame of a sprite sheet, where each page image holds an xLen by yLen
 * grid of frames, one per interval, and pages follow imgUrls order. getSpriteUrl only derives the
 * frame key. loadSprite derives the same page and offsets, reuses or fetches the whole page, crops
 * the frame on an MmThreadUtils worker and posts it through MainThreadExecutor. preloadNearby
 * fills the shared LRU cache with neighbouring pages.
 */
package sprite.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.ss.android.lark.mm.module.detail.baseinfo.thumbnail.MmSpriteInfo;

import java.util.List;

import app.core.MmDependHolder;

import app.common.MmContextUtils;
import app.common.MmLogger;
import app.common.MmThreadUtils;
import app.common.MainThreadExecutor;
import view.ApiProxy;

public class SpriteUtil {
    // Large sprite images, keyed by their url
    private static final LruCache<String, Bitmap> bitmapCache = new LruCache<>(10);
    public static final String TAG = "MmSpriteUtil";

    /**
     * Receives one cropped frame with its url_x_y key, always posted through MainThreadExecutor;
     * nothing arrives when loading or cropping fails.
     */
    public interface BitmapCallback {
        void onSpriteReady(Bitmap bitmap, String key);
    }

    /**
     * After this, every page must come from the image loader again.
     */
    public static void clearCache() {
        bitmapCache.evictAll();
    }

    // Builds the key "<url>_<x>_<y>" of the sprite frame shown at the given time
    public static String getSpriteUrl(long time, MmSpriteInfo spriteInfo) {
        // Returns null when there are no urls or the page is past the list. Example: xLen 5, yLen
        // 4, interval 1000 and 160x90 frames give 20000 per page, so time 47000 is page 2, frame
        // 7, row 1, column 2, key url_320_90.
        List<String> imgUrls = spriteInfo.getImgUrls();
        if (imgUrls != null && !imgUrls.isEmpty()) {
            int pageDuration = spriteInfo.getImgXLen() * spriteInfo.getImgYLen() * spriteInfo.getInterval();
            int pageIndex = (int) (time / (spriteInfo.getInterval() * (spriteInfo.getImgYLen() * spriteInfo.getImgXLen())));
            if (pageIndex < 0 || pageIndex >= imgUrls.size()) {
                return null;
            }
            String url = imgUrls.get(pageIndex);
            int frameIndex = (int) ((time - ((long) pageDuration * pageIndex)) / spriteInfo.getInterval());
            int y = (frameIndex / spriteInfo.getImgXLen()) * spriteInfo.getImgYSize();
            return url + "_" + (frameIndex % spriteInfo.getImgXLen() * spriteInfo.getImgXSize()) + "_" + y;
        }
        return null;
    }

    public static void loadSprite(long time, final MmSpriteInfo spriteInfo, final BitmapCallback callback) {
        if (spriteInfo == null) {
            return;
        }
        final List<String> imgUrls = spriteInfo.getImgUrls();
        if (imgUrls == null || imgUrls.isEmpty()) {
            return;
        }
        // Preloading starts before the cache check, so the pages from three before to two after
        // this one are requested even on a cache hit.
        preloadNearby(spriteInfo, time);
        int pageDuration = spriteInfo.getImgXLen() * spriteInfo.getImgYLen() * spriteInfo.getInterval();
        final int pageIndex = (int) (time / (spriteInfo.getInterval() * (spriteInfo.getImgYLen() * spriteInfo.getImgXLen())));
        final int largeImgWidth = spriteInfo.getImgXLen() * spriteInfo.getImgXSize();
        final int largeImgHeight = spriteInfo.getImgYLen() * spriteInfo.getImgYSize();
        // If either whole-page dimension is 0 the method only logs; an out-of-range page returns
        // silently.
        if (largeImgHeight != 0 && largeImgWidth != 0) {
            if (pageIndex >= 0 && pageIndex < imgUrls.size()) {
                final String url = imgUrls.get(pageIndex);
                int frameIndex = (int) ((time - ((long) pageDuration * pageIndex)) / spriteInfo.getInterval());
                final int y = (frameIndex / spriteInfo.getImgXLen()) * spriteInfo.getImgYSize();
                final int x = (frameIndex % spriteInfo.getImgXLen()) * spriteInfo.getImgXSize();
                // A negative time inside the first page gives page 0 but a negative frame: -1500
                // with interval 1000 gives frame -1 and x -160, which this guard rejects.
                if (x >= 0 && y >= 0) {
                    final String cropKey = url + "_" + x + "_" + y;
                    LruCache<String, Bitmap> lruCache = bitmapCache;
                    // Cache hit: the stored page is cropped on a worker without calling the
                    // loader.
                    if (lruCache.get(url) != null) {
                        final Bitmap bitmap = lruCache.get(url);
                        MmThreadUtils.runAsync(() -> cropCachedSprite(bitmap, x, y, spriteInfo, callback, cropKey));
                        return;
                    }
                    // Cache miss: the page is requested at its full grid size, and this path
                    // caches it only after a successful crop.
                    MmDependHolder.getMmDepend().getImageLoaderDepend().loadBitmap(MmContextUtils.getContext32(), url, largeImgWidth, largeImgHeight,
                            largeBitmap -> onLargeImageLoaded(x, y, spriteInfo, url, callback, cropKey, largeBitmap));
                    return;
                }
                MmLogger.logVerboseMasked(TAG, "x or y  below zero , please check!!");
                return;
            }
            return;
        }
        MmLogger.logVerboseMasked(TAG, "largeImgHeight or largeImgWidth is 0, please check!!");
    }

    private static void deliverSprite(BitmapCallback callback, Bitmap bitmap, String key) {
        callback.onSpriteReady(bitmap, key);
    }

    /**
     * A thrown crop error is logged; either that or a null crop ends here without a callback.
     */
    private static void cropCachedSprite(Bitmap bitmap, int x, int y, MmSpriteInfo spriteInfo, BitmapCallback callback, String key) {
        Bitmap croppedBitmap;
        try {
            croppedBitmap = ApiProxy.cropBitmap(bitmap, x, y, spriteInfo.getImgXSize(), spriteInfo.getImgYSize());
        } catch (Throwable th) {
            MmLogger.logVerboseMasked(TAG, "createBitmap error: " + th);
            croppedBitmap = null;
        }
        if (croppedBitmap == null) {
            return;
        }
        final Bitmap finalCroppedBitmap = croppedBitmap;
        MainThreadExecutor.execute(() -> deliverSprite(callback, finalCroppedBitmap, key));
    }

    /**
     * Runs as one MainThreadExecutor task, so the page is stored just before the frame is
     * delivered.
     */
    private static void cacheAndDeliver(String url, Bitmap largeBitmap, BitmapCallback callback, Bitmap croppedBitmap, String key) {
        bitmapCache.put(url, largeBitmap);
        callback.onSpriteReady(croppedBitmap, key);
    }

    /**
     * A null page from the loader stops here, so nothing is cached or delivered.
     */
    private static void cropLoadedSprite(Bitmap bitmap, int x, int y, MmSpriteInfo spriteInfo, String url, BitmapCallback callback, String key) {
        if (bitmap == null) {
            return;
        }
        Bitmap croppedBitmap;
        try {
            croppedBitmap = ApiProxy.cropBitmap(bitmap, x, y, spriteInfo.getImgXSize(), spriteInfo.getImgYSize());
        } catch (Throwable th) {
            MmLogger.logVerboseMasked(TAG, "createBitmap error: " + th);
            croppedBitmap = null;
        }
        if (croppedBitmap == null) {
            return;
        }
        final Bitmap finalCroppedBitmap = croppedBitmap;
        MainThreadExecutor.execute(() -> cacheAndDeliver(url, bitmap, callback, finalCroppedBitmap, key));
    }

    private static void onLargeImageLoaded(int x, int y, MmSpriteInfo spriteInfo, String url, BitmapCallback callback, String key, Bitmap bitmap) {
        MmThreadUtils.runAsync(() -> cropLoadedSprite(bitmap, x, y, spriteInfo, url, callback, key));
    }

    /**
     * Keeps an existing entry rather than replacing it with a duplicate preload.
     */
    private static void putCache(String url, Bitmap bitmap) {
        LruCache<String, Bitmap> lruCache = bitmapCache;
        if (lruCache.get(url) == null) {
            lruCache.put(url, bitmap);
        }
    }

    private static void postPutCache(String url, Bitmap bitmap) {
        MainThreadExecutor.execute(() -> putCache(url, bitmap));
    }

    // Loads the large images of the pages around the given time into the cache
    public static void preloadNearby(MmSpriteInfo spriteInfo, long time) {
        if (spriteInfo == null) {
            return;
        }
        List<String> imgUrls = spriteInfo.getImgUrls();
        if (imgUrls == null || imgUrls.isEmpty()) {
            return;
        }
        // The window runs from pageIndex-3 to pageIndex+2, clipped to the list: page 5 of 20 loads
        // pages 2 to 7, and page 1 loads pages 0 to 3.
        int pageIndex = (int) (time / (spriteInfo.getInterval() * spriteInfo.getImgXLen() * spriteInfo.getImgYLen()));
        int start = Math.max(0, pageIndex - 3);
        int end = Math.min(pageIndex + 3, imgUrls.size());
        if (start >= imgUrls.size()) {
            return;
        }
        int largeImgWidth = spriteInfo.getImgXLen() * spriteInfo.getImgXSize();
        int largeImgHeight = spriteInfo.getImgYLen() * spriteInfo.getImgYSize();
        for (int index = start; index < end; index++) {
            String url = imgUrls.get(index);
            // Only the cache is checked, so a page still loading from an earlier call is requested
            // again.
            if (bitmapCache.get(url) == null) {
                MmDependHolder.getMmDepend().getImageLoaderDepend().loadBitmap(MmContextUtils.getContext32(), url, largeImgWidth, largeImgHeight,
                        bitmap -> postPutCache(url, bitmap));
            }
        }
    }
}
