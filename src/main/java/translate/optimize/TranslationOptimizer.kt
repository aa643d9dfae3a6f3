/*
 * A single method maps a page name and a target language to a string.
 */
package translate.optimize

interface TranslationOptimizer {
    /**
     * 尝试优化目标语言代码
     */
    fun tryOptimizeTargetLanguage(pageName: String, targetLanguage: String): String
}
