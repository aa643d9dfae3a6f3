// Stand-in for the payment SDK's encryption scenes (com.android.ttcjpaysdk.base.encrypt).
package com.android.ttcjpaysdk.base.encrypt

enum class CJEncryptScene {
    UNKNOWN,
    TRADE_VERIFY,
    TELDALIX,
}
