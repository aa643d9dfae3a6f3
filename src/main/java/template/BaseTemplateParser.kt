/*
 * Turns a raw JSON response string into a TemplateGroupTab for the configured group and serves as
 * the NetService result callback. parse handles empty input, optionally caches the raw string,
 * pulls out the "data" object and passes it to the subclass's parseData. Anything thrown along the
 * way becomes an error result.
 */
package template

import app.cache4.CacheService
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.templates.data.TemplateGroupTab
import log3.BearLogger
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * 模板解析基类 - 使用模板方法模式
 * 提供共同的解析流程，子类只需要实现数据解析逻辑
 */
abstract class BaseTemplateParser(
    protected val groupId: Int = 2,
    private val cacheEnabled: Boolean = false,
    private val cacheKey: String = ""
) : NetService.NetResult<TemplateGroupTab> {

    /**
     * 创建空结果
     */
    protected open fun createEmptyResult(): TemplateGroupTab {
        // Empty input gives an empty list, while the error result carries a null list.
        return TemplateGroupTab(
            groupId,
            ArrayList(),
            false,
            false,
            null,
            Throwable("json is null")
        )
    }

    /**
     * 创建错误结果
     */
    protected open fun createErrorResult(e: Throwable): TemplateGroupTab {
        return TemplateGroupTab(groupId, null, false, false, null, e)
    }

    /**
     * 解析数据的核心方法 - 由子类实现具体解析逻辑
     * @param data JSON中的 data 对象，如果为null表示没有 data 字段
     * @return TemplateGroupTab 解析结果
     */
    abstract fun parseData(data: JSONObject?): TemplateGroupTab

    /**
     * 模板方法 - 定义解析的通用流程
     */
    override fun parse(json: String?): TemplateGroupTab {
        // 处理空数据
        val jsonStr = json ?: return createEmptyResult()
        if (jsonStr.isBlank()) {
            return createEmptyResult()
        }

        // 如果启用了缓存，保存到缓存
        if (cacheEnabled) {
            // The raw string is stored before parsing, so it is cached whether or not it is valid
            // JSON.
            val cacheService = KoinJavaComponent.get<CacheService>(CacheService::class.java)
            cacheService.put(cacheKey, jsonStr)
        }

        // 解析JSON并执行具体解析
        return try {
            // optJSONObject returns null when "data" is absent or is not an object, so parseData
            // must accept null.
            val data = JSONObject(jsonStr).optJSONObject("data")
            parseData(data)
        } catch (e: Throwable) {
            BearLogger.errorTaggedWithThrowable("BaseTemplateParser","parse()...err", e)
            createErrorResult(e)
        }
    }
}
