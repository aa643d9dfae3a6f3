/*
 * Samples process and device memory and hands get-page reports to a shared cached thread pool, so
 * the caller never blocks on building or sending the event. reportGetPage only captures its
 * arguments into a ReportGetPageTask, which later calls back into getMemorySnapshot from the pool
 * thread.
 */
package torbetro.report

import android.app.ActivityManager
import android.content.Context
import com.norriren.framework.thread.CoreThreadPool
import com.ss.android.lark.component.appcontext.LarkAppContext
import com.ss.android.lark.torbetro.core.PageBiz
import com.ss.android.lark.torbetro.core.PageKey

internal object TorbeTroReporter {

    data class MemorySnapshot(
        /** 系统是否处于低内存状态 */
        val isHighMemory: Boolean,
        /** 当前应用已使用内存（字节） */
        val appMemoryBytes: Long,
        /** 当前设备已使用内存（字节） */
        val usedMemoryBytes: Long,
    )

    fun getMemorySnapshot(): MemorySnapshot = collectMemorySnapshot()

    private fun collectMemorySnapshot(): MemorySnapshot {
        val runtime = Runtime.getRuntime()
        /**
         * Heap currently used by this process, clamped to zero; for example, 64 MB total and 20 MB
         * free gives 44 MB.
         */
        val appMemoryBytes = (runtime.totalMemory() - runtime.freeMemory()).coerceAtLeast(0L)

        val context = LarkAppContext.getOrNull()?.context
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        /**
         * If there is no app context or ActivityManager, this freshly constructed MemoryInfo is
         * never filled, so totalMem and availMem stay 0 and lowMemory stays false.
         */
        val memoryInfo = ActivityManager.MemoryInfo()
        am?.getMemoryInfo(memoryInfo)
        /**
         * Device-wide used memory; for example, 8 GB total and 3 GB available gives 5 GB. It is 0
         * when memoryInfo was never filled.
         */
        val usedMemoryBytes = maxOf(0L, memoryInfo.totalMem - memoryInfo.availMem)
        return MemorySnapshot(
            isHighMemory = memoryInfo.lowMemory,
            appMemoryBytes = appMemoryBytes,
            usedMemoryBytes = usedMemoryBytes,
        )
    }

    fun reportGetPage(
        biz: PageBiz,
        pageKey: PageKey,
        trackId: String,
        success: Boolean,
        isPreload: Boolean,
        poolCount: Int,
    ) {
        CoreThreadPool.getDefault().cachedThreadPool.execute(
            ReportGetPageTask(
                biz = biz,
                trackId = trackId,
                pageKey = pageKey,
                success = success,
                isPreload = isPreload,
                poolCount = poolCount,
            )
        )
    }
}
