package webbridge

/** The bridge between an app's web view and the program (marker type; the office views take it). */
interface WebViewBridge
