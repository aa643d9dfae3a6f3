/*
 * Queried by TeltaRaDelegate before each disk cleanup call; false sends that call down its
 * fallback path.
 */
package app.teltara

/**
 * 初始化状态
 */
interface InitChecker {
    fun isInit(): Boolean
}
