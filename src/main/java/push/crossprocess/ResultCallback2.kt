/*
 * Receives a cross-process call's results as a list of values.
 */
package push.crossprocess

/**
 * 进程间通信回调接口
 */
interface ResultCallback2 {
    fun onCallback(result: List<Any>)
}
