/*
 * Base for data loaders that prepare data in up to three phases: a background load, a main-loop
 * load, and a preload that waits for the others. A one-count latch links them. The background
 * phase always releases it, the main-loop phase releases it only on success, and subclasses that
 * skip both phases release it from their own setters. preload blocks on the latch only for skipped
 * loaders, then asks preloadInRust for the final result.
 */
package renvilix.preload

import com.bytedance.ee.bear.renvilix.load.RenvilixContext
import com.bytedance.ee.bear.renvilix.load.RenvilixLoader
import java.util.concurrent.CountDownLatch
import log3.BearLogger

abstract class BaseDataLoader(private val params: RenvilixContext, private val options: RenvilixLoader) {
    private val tag = "AbsRenvilixDataLoader"
    /**
     * The count is 1, so the first countDown releases every waiter and later calls do nothing.
     */
    private val latch = CountDownLatch(1)
    private var loaded = false
    val isLoaded get() = loaded
    open fun shouldSkip(): Boolean { return false }
    open fun preloadInRust(): Boolean { return false }
    open fun getLoaderName(): String? = null
    /**
     * 实际执行准备数据的流程
     */
    abstract fun loadInBackground(): Boolean

    abstract fun loadInMainLoop(): Boolean

    private fun doLoadInBackgroundTime() {
        onLoadStart()
        try {
            // A loader already marked as loaded does not run its background work again.
            if (!loaded) {
                loaded = loadInBackground()
            }
        } catch (e: Exception) {
            BearLogger.errorTaggedWithThrowable(tag, "loadResourceInBackground failed:", e)
        }
        // Released even when loadInBackground throws, so a waiting preload never hangs on a failed
        // background load.
        latch.countDown()
        onLoadEnd()
    }

    private fun doPreloadInRust(): Boolean {
        // Only loaders that skip the other phases wait here; for the rest, preload just returns
        // the earlier result.
        if (shouldSkip()) {
            onLoadStart()
            try {
                //先等待线程执行完工作再拼数据
                latch.await()
                // If await is interrupted, the exception is logged and loaded keeps its earlier
                // value.
                loaded = preloadInRust()
            } catch (e: Exception) {
                BearLogger.errorTaggedWithThrowable(tag, "preloadDataInRust failed:", e)
            }
            onLoadEnd()
        }
        return loaded
    }

    open fun onLoadStart() {}
    open fun onLoadEnd() {}
    open fun onRelease() {}

    internal fun load(): Boolean {
        if (shouldSkip()) {
            return false
        }
        doLoadInBackgroundTime()
        return loaded
    }

    internal fun loadInMain(): Boolean {
        if (shouldSkip()) {
            return false
        }
        // A false result leaves the latch held, so a later release must come from the background
        // phase or a subclass.
        loaded = loadInMainLoop()
        if (loaded) {
            latch.countDown()
        }
        return loaded
    }

    /**
     * 等待load流程进行完，再拼数据
     */
    internal fun preload(): Boolean {
        return doPreloadInRust()
    }

    protected fun getParams(): RenvilixContext {
        return params
    }

    fun isLatchReleased(): Boolean {
        return latch.count == 0L
    }

    fun getLatch(): CountDownLatch {
        return latch
    }
}
