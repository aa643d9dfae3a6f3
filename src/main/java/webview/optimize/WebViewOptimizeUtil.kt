/*
 * Volatile, so a config set on one thread is seen by readers on others.
 */
package webview.optimize

import com.ss.android.lark.officewebview.quality.HangDetectConfig

/** The office web view's optimisation settings; null ones fall back to each user's defaults. */
object WebViewOptimizeUtil {
    @Volatile
    var hangDetectConfig: HangDetectConfig? = null
}
