package com.ss.android.lark.setting.page.function

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Shows a settings page ([SettingPageFragment]) of the page type in the "setting_page_type" extra. */
class SettingPageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SettingPageFragment().apply { arguments = intent.extras })
                .commitNow()
        }
    }

    companion object {
        const val EXTRA_PAGE_TYPE = "setting_page_type"
    }
}
