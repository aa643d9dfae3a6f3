/*
 * Creates a Glide LRU bitmap pool sized by MemorySizeCalculator for four screens, with the array
 * pool and memory cache given no share. It returns the pool only when that size is larger than one
 * full screen; otherwise the caller gets null and no pool.
 */
package presentation.bitmap

import android.content.Context
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bytedance.ee.util.ui.ScreenUtils
import log3.BearLogger

class PresentationBitmapPoolFactory {

    companion object {
        /**
         * presentation 场景的bitmap pool大小
         *
         * bitmap pool块为4个屏幕大小
         */
        private const val BITMAP_POOL_SCREENS = 4f

    }

    /**
     * 创建bitmap pool
     */
    fun createBitmapPool(context: Context): BitmapPool? {
        // One-screen threshold at 4 bytes per pixel, e.g. 1080 × 2340 × 4 = 10,108,800 bytes.
        val screenBitmapPoolSize = ScreenUtils.getScreenHeight() * ScreenUtils.getScreenWidth() * 4
        val memorySizeCalculator = MemorySizeCalculator.Builder(context)
            .setArrayPoolSize(0)
            .setMemoryCacheScreens(0f)
            .setBitmapPoolScreens(BITMAP_POOL_SCREENS).build()
        val targetBitmapPoolSize = memorySizeCalculator.bitmapPoolSize
        // The calculator can return less than four screens on devices with little memory, so this
        // check can fail.
        if (targetBitmapPoolSize > screenBitmapPoolSize) {
            BearLogger.infoTagged(
                "PresentationBitmapPool",
                "enable bitmapPool. targetBitmapPoolSize: $targetBitmapPoolSize"
            )
            return LruBitmapPool(targetBitmapPoolSize.toLong())
        }
        return null
    }

}
