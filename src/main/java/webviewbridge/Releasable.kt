package webviewbridge

/**
 * 资源释放
 * */
interface Releasable {
    /**
     * 资源释放
     * */
    fun release()
}
