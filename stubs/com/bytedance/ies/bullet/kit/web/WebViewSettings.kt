// Stand-in for the hybrid container SDK's web kit settings (com.bytedance.ies.bullet.kit.web):
// whether the kit's web view takes its settings from the delegate that made them.
package com.bytedance.ies.bullet.kit.web

class WebViewSettings(val useDelegateSettings: Boolean)
