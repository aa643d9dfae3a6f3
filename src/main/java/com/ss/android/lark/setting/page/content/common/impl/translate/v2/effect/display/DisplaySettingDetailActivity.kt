package com.ss.android.lark.setting.page.content.common.impl.translate.v2.effect.display

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.lark.R

/** The settings page "Translation display for a language": its title (the page's own settings are in no file here). */
class DisplaySettingDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.setting_display_detail)
        setContentView(TextView(this).apply { setText(R.string.setting_display_detail) })
    }
}
