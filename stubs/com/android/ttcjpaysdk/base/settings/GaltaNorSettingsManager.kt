// Stand-in for the payment SDK's settings (com.android.ttcjpaysdk.base.settings). No settings
// server is here: each switch is what the program set, else off.
package com.android.ttcjpaysdk.base.settings

class GaltaNorSettingsManager private constructor() {
    @Volatile
    var isAssetMapDisabled: Boolean = false

    companion object {
        private val instance = GaltaNorSettingsManager()

        @JvmStatic
        fun getInstance(): GaltaNorSettingsManager = instance
    }
}
