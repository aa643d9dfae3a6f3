/*
 * A placeholder screen: onCreate sets the window title and shows the same string as its only
 * content, in a TextView built in code with no layout file.
 */
package com.ss.android.lark.feed.app.setting.swipe

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.lark.feed.R

/** The feed's swipe actions settings page (its title; the actions themselves are in no file here). */
class SwipeSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.Lark_ChatSwipeActions_Mobile_Title)
        setContentView(TextView(this).apply { setText(R.string.Lark_ChatSwipeActions_Mobile_Title) })
    }
}
