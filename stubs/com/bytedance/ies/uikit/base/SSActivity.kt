// Stand-in for the UI kit's base activity: an AppCompat activity with its transition helper.
package com.bytedance.ies.uikit.base

import androidx.appcompat.app.AppCompatActivity

open class SSActivity : AppCompatActivity() {
    fun overridePendingTransitionCompat(enterAnim: Int, exitAnim: Int) {
        overridePendingTransition(enterAnim, exitAnim)
    }
}
