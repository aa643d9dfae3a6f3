/*
 * Runs database calls inline or on a cached thread pool, catching every Throwable and logging it
 * with a JSON category built from the scene and operation name. zaltazaDb opens a handle lazily
 * through execute on the calling thread and keeps it once opened. With no dbFactory, no handle is
 * ever opened.
 */
package zaltaza.rust

import android.os.Looper
import androidx.core.util.Consumer
import com.bytedance.lark.calribex_android.DbHandle
import com.bytedance.lark.calribex_android.DbScope
import com.bytedance.lark.calribex_android.openDatabase
import com.norriren.framework.thread.CoreThreadPool
import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.ZaltazaLog
import org.json.JSONObject
import util2.Supplier

open class ZaltazaRustExecutor(
    private val scene: String,
    private val dbFactory: DbScope?,
) {
    /**
     * 执行 Rust 调用并捕获异常，
     * runOnBackground 为 true 时在线程池中执行并通过 callback 返回结果
     */
    fun <T : Any?> execute(
        operation: String,
        runOnBackground: Boolean,
        block: Supplier<T?>,
        callback: Consumer<T?>? = null
    ): T? {
        if (runOnBackground) {
            CoreThreadPool.getDefault().cachedThreadPool.execute(Runnable {
                val result: T? = this.executeCatching(operation, block)
                callback?.accept(result)
            })
            // Background calls always return null at once. The result arrives only through
            // callback, which runs on a pool thread and is skipped when callback is null.
            return null
        } else {
            return this.executeCatching(operation, block)
        }
    }

    private fun <T : Any?> executeCatching(operation: String, block: Supplier<T?>): T? {
        var result: T? = null

        try {
            // In debug mode, a call made on the main looper is logged as an error but still runs.
            if (MGCommon.isDebugMode() && Looper.getMainLooper() == Looper.myLooper()) {
                ZaltazaLog.logErrorWithTag(
                    "Rust",
                    "category: ${buildOperationInfo(operation)} exe in main thread!"
                )
            }
            System.currentTimeMillis()
            result = block.get()
        } catch (e: Throwable) {
            // Any Throwable is logged by its toString and turned into a null result, so callers
            // cannot tell a failure from a genuine null.
            this.logError(operation, e)
            result = null
        }
        return result
    }

    private fun buildOperationInfo(operation: String): JSONObject {
        val category = JSONObject()
        category.put("storage", "android_rust_db")
        category.put("scene", scene)
        category.put("operation", operation)
        return category
    }

    private fun logError(operation: String, throwable: Throwable) {
        val category: JSONObject = this.buildOperationInfo(operation)
        val extra = JSONObject()
        extra.put("errorMsg", throwable.toString())
        ZaltazaLog.logErrorWithTag("Rust", "category: $category, extraLog: $extra")
    }

    private class ZaltazaDbSupplier(private val dbScope: DbScope): Supplier<DbHandle?> {
        override fun get(): DbHandle {
            return openDatabase(dbScope)
        }
    }

    var zaltazaDb: DbHandle? = null
        private set
        get() {
            if (dbFactory == null) {
                return null
            } else {
                // Only a non-null handle is kept, so a failed open, which execute turns into null,
                // is tried again on the next read.
                if (field == null) {
                    // runOnBackground is false so the handle comes back synchronously. With true,
                    // execute would always return null here.
                    field = this.execute("getZaltazaDb", false, ZaltazaDbSupplier(dbFactory))
                }

                return field
            }
        }
}
