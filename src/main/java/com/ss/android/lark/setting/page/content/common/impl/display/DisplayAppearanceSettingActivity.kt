/*
 * Shows one string resource twice: as the window title and as its whole content, a text view built
 * in code.
 */
package com.ss.android.lark.setting.page.content.common.impl.display

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.lark.R

/** The settings page "Display and appearance": its title (the page's own settings are in no file here). */
class DisplayAppearanceSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass must run first to set up the window.
        super.onCreate(savedInstanceState)
        setTitle(R.string.setting_display_appearance)
        setContentView(TextView(this).apply { setText(R.string.setting_display_appearance) })
    }
}
