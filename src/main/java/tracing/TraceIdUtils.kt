/*
 * Keeps a per-thread trace ID, with "" meaning none, and builds new IDs from random version-4
 * UUIDs cut to 10 hex characters. createChildTraceId joins a parent ID and a new ID with "_".
 * startTraceLog sets a fresh ID and logs an error if one was already set. Each set should be
 * paired with clearTraceId or a restore, since a reused thread keeps its value.
 */
package tracing

import com.ss.android.lark.log.Log
import java.security.SecureRandom
import java.util.UUID

/**
 *
 * Desc: thread local traceId工具类
 */
object TraceIdUtils {
    /**
     * One SecureRandom per thread, created lazily by generateUuid.
     */
    private val random: ThreadLocal<SecureRandom> = ThreadLocal<SecureRandom>()
    private val traceId = ThreadLocal<String>()

    /**
     * 设置一个新的 traceId，表示调用来自 traceId
     *
     * @param traceId
     */
    @JvmStatic
    fun restoreTraceId(traceId: String) {
        setTraceId(traceId)
    }

    /**
     * 清空 traceId
     */
    @JvmStatic
    fun clearTraceId() {
        traceId.set("")
    }

    /**
     * 生成一个新 traceId，如果之前存在 traceId 则认为其是父 traceId
     *
     * @return
     */
    @JvmStatic
    fun createTraceId(): String {
        return createChildTraceId(getTraceId())
    }

    /**
     * 获取当前线程的 traceId
     *
     * @return
     */
    @JvmStatic
    fun getTraceId(): String {
        // An unset ThreadLocal reads as null, which is reported as "".
        return traceId.get() ?: ""
    }

    /**
     * 根据父 traceId 字符串创建子 traceId，可以指定为 全局 -> 进程 的父子关系
     *
     * @param parentTraceId
     * @return
     */
    @JvmStatic
    fun createChildTraceId(parentTraceId: String): String {
        return if (parentTraceId.isEmpty()) {
            shortId(generateUuid())
        } else parentTraceId + "_" + shortId(generateUuid())
    }

    @JvmStatic
    private fun generateUuid(): UUID {
        var secureRandom = random.get()
        if (secureRandom == null) {
            secureRandom = SecureRandom()
            random.set(secureRandom)
        }
        val randomBytes = ByteArray(16)
        secureRandom.nextBytes(randomBytes)
        randomBytes[6] = (randomBytes[6].toInt() and 0x0f or 0x40).toByte() // Set the version
        randomBytes[8] = (randomBytes[8].toInt() and 0x3f or 0x80).toByte() // Set the variant
        var msb: Long = 0
        var lsb: Long = 0
        // Packs bytes 0–7 big-endian into the high 64 bits and bytes 8–15 into the low 64 bits.
        for (i in 0..7) {
            msb = msb shl 8 or (randomBytes[i].toLong() and 0xFFL)
        }
        for (i in 8..15) {
            lsb = lsb shl 8 or (randomBytes[i].toLong() and 0xFFL)
        }
        return UUID(msb, lsb)
    }

    @JvmStatic
    fun setTraceId(traceId: String) {
        this.traceId.set(traceId)
    }

    @JvmStatic
    fun startTraceLog(tip: String) {
        if (getTraceId() != "") {
            //nested traceLog
            Log.e(TAG, "Please check if the traceId is set repeatedly or forget to clear")
        }
        // The new ID does not use tip, which is only logged.
        setTraceId(createShortId())
        Log.i(TAG, """
            Start traceable log
            $tip
            """.trimIndent())
    }

    @JvmStatic
    fun getTraceIdPrefix(traceC: String): String {
        // split always yields at least one element, so "a1_b2" gives "a1" and "" gives "".
        return traceC.split("_").firstOrNull() ?: ""
    }

    @JvmStatic
    fun setOrKeepTraceId(traceC: String) {
        val traceCID = getTraceIdPrefix(traceC)
        // An empty prefix keeps the current ID instead of clearing it.
        setTraceId(if (traceCID.isEmpty()) getTraceId() else traceCID)
    }

    private const val TAG = "TraceIdUtils"

    @JvmStatic
    private fun shortId(uuid: UUID): String {
        return toShortId(uuid)
    }

    /**
     * 创建 Short ID
     *
     * @return
     */
    @JvmStatic
    fun createShortId(): String {
        return toShortId(generateUuid())
    }

    /**
     * UUID 转换为 Short ID
     *
     * @param guid
     * @return
     */
    @JvmStatic
    private fun toShortId(guid: UUID): String {
        // The 36-character UUID text loses its four hyphens and keeps the first 10 of its 32 hex
        // digits.
        return guid.toString().replace("-", "").substring(0, 10)
    }

}
