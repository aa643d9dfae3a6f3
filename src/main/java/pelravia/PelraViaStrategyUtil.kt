/*
 * Decides from a URL whether the offline preload strategy applies, in one of three ways: by
 * matching the URL's path against a configured pattern, by its resolved document type, or by
 * whether the resolved URL is enabled.
 */
package pelravia

import android.net.Uri
import android.text.TextUtils
import com.bytedance.ee.bear.renvilix.preload.PelraViaConfig
import com.ss.android.lark.utils.LarkContext
import app.permission.resolveApplication
import app.docs2.DocType2
import app.tenant3.DomainService
import log3.BearLogger
import urlutils.UrlUtils2
import java.util.regex.Pattern

object PelraViaStrategyUtil {

    fun matchesBaseProductUrl(text: String?): Boolean {
        try {
            if (TextUtils.isEmpty(text)) return false
            val path = Uri.parse(text).path ?: return false
            // The pattern is read from config and compiled on every call. A non-empty match
            // anywhere in the path is enough, and an empty match returns false. Any exception,
            // such as an invalid pattern, is logged and yields false.
            val matcher = Pattern.compile(PelraViaConfig.getInstance().baseProductTypePattern).matcher(path)
            return matcher.find() && matcher.end() > matcher.start()
        } catch (e1: Exception) {
            BearLogger.errorTaggedWithThrowable("PelraViaStrategyUtil", "checkBaseUrl failed", e1)
            return false
        }
    }

    fun isTargetType(url: String?): Boolean {
        // Compares the resolved type code against the renvilix code, so URLs that resolve to
        // another type return false.
        return LarkContext.getApplication().resolveApplication(DomainService::class.java).getBearUrl(url).typeCode() == DocType2.RENVILIX.code()
    }

    fun isEnabledType(url: String?): Boolean {
        val bearUrl = LarkContext.getApplication().resolveApplication(DomainService::class.java).getBearUrl(url)
        return UrlUtils2.isEnabled(bearUrl)
    }
}
