/*
 * Sets the page title and replaces the content with one text view showing the description string.
 * EXTRA_FROM holds the key of an intent extra.
 */
package app.norrador

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.lark.feed.R

/** The feed's message filter settings page (its title; the filters themselves are in no file here). */
class MessageFilterSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.Lark_Core_ChatFilter)
        setContentView(TextView(this).apply { setText(R.string.Lark_NewSettings_MessageFilterDesc) })
    }

    companion object {
        const val EXTRA_FROM = "from"
    }
}
