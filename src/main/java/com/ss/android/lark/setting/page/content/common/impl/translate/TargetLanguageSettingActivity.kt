/*
 * The target language page: one string resource titles the window and is the sole text shown, with
 * no layout file.
 */
package com.ss.android.lark.setting.page.content.common.impl.translate

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.lark.R

/** The settings page "Target language": its title (the page's own settings are in no file here). */
class TargetLanguageSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resources resolve in the current configuration, so the title follows the app's language.
        setTitle(R.string.setting_target_language)
        setContentView(TextView(this).apply { setText(R.string.setting_target_language) })
    }
}
