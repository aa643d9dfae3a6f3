/*
 * The per-language auto-translate detail page, reduced to its title, which shows in the window
 * title and as its only text view.
 */
package com.ss.android.lark.setting.page.content.common.impl.translate.v2.effect.auto

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.lark.R

/** The settings page "Auto-translate for a language": its title (the page's own settings are in no file here). */
class AutoTranslateSettingDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No extras are read from the intent, so every launch shows the same title.
        setTitle(R.string.setting_auto_translate_detail)
        setContentView(TextView(this).apply { setText(R.string.setting_auto_translate_detail) })
    }
}
