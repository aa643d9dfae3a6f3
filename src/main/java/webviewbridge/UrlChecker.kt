/*
 * Answers, for one URL string, whether it is allowed.
 */
package webviewbridge

interface UrlChecker {
    fun isAllowedUrl(url: String): Boolean
}
