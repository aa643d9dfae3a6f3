package webconfig

/** How a page's web view was set up: the url it opened with. */
class WebViewConfig(val url: String?)
