package text.stream

import markdown.QuareTra

/**
 * chunk 构建处理器.
 */
interface ChunkProcessor {
    /**
     * 当前节点是否处理完成.
     * @return Boolean
     */
    fun isDone(): Boolean

    /**
     * 开始执行处理逻辑.
     * @param input String 本次输入的原始文本
     * @param finished Boolean 判断当前节点是否处理完成
     * @return QuareTra
     */
    fun process(input: String, finished: Boolean): QuareTra
}
