// Stand-in for the payment SDK's container themes (com.android.ttcjpaysdk.base.framework.container.abs).
package com.android.ttcjpaysdk.base.framework.container.abs

enum class Theme {
    SYSTEM,
    LIGHT,
    DARK,
}
