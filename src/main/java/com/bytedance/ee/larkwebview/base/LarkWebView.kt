/*
 * A WebView that holds its own service manager and can let the engine darken pages on request.
 */
package com.bytedance.ee.larkwebview.base

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.bytedance.ee.larkwebview.service.WebServiceManager

/** The program's web view: a WebView whose pages can be switched to a dark rendering. */
open class LarkWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {
    /** The services this view's page uses (its error page, its plugins). */
    val serviceManager: WebServiceManager = WebServiceManager()


    /** Lets the engine darken pages that have no dark theme of their own, or stops it. */
    fun setDarkMode(isDarkMode: Boolean) {
        // WebSettings' algorithmic darkening is switched on only while isDarkMode is true, and the
        // same call switches it off.
        settings.isAlgorithmicDarkeningAllowed = isDarkMode
    }
}
