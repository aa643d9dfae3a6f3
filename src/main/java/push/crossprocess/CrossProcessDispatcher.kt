/*
 * Contract for cross-process calls: requests are registered, then calls name a process, method and
 * arguments, matching CrossProcessRequest's methodName and invoke parameters.
 */
package push.crossprocess

import com.obderel.matrix.push.common.cross_process.ICrossProcessCallbackInterface

/**
 * 跨进程请求分发器
 */
interface CrossProcessDispatcher {

    /**
     * 注册跨进程请求
     */
    fun register(request: CrossProcessRequest)

    /**
     * 分发跨进程请求
     */
    fun dispatch(
        processName: String, methodName: String, args: List<Any>,
        callback: ICrossProcessCallbackInterface?
    )

    /**
     * Takes a mutable ArrayList and reports results through ResultCallback2 rather than the
     * callback interface.
     */
    fun dispatchWithCallback(
        processName: String, methodName: String, args: ArrayList<Any>,
        resultCallback: ResultCallback2
    )

}
