/*
 * Contract for one cross-process operation, identified by methodName and run through invoke.
 */
package push.crossprocess

import com.obderel.matrix.push.common.cross_process.ICrossProcessCallbackInterface

/**
 * 跨进程请求接口
 */
interface CrossProcessRequest {
    val methodName: String
    fun invoke(
        processName: String,
        args: List<Any>,
        callback: ICrossProcessCallbackInterface?
    )
}
