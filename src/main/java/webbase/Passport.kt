package webbase

import android.webkit.WebViewClient

/** The base of a web view's client delegate and configuration holder: a [WebViewClient]. */
open class Passport : WebViewClient()
