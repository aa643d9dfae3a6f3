package app.webview

/** Settings that a page container adds to its web view when it creates it. */
interface WebViewExtension
