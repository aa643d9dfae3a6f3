/*
 * Shows a screen titled with the account security string. Its only content is a TextView with the
 * path extra, or empty text when the intent carries none.
 */
package securitycenter

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.lark.R

/** The account security center: its title and the section asked for ("path"). */
class AccountSecurityActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.account_security)
        setContentView(TextView(this).apply { text = intent.getStringExtra(EXTRA_PATH).orEmpty() })
    }

    companion object {
        /**
         * Extra key under which SecurityCenterNavigator writes the requested section.
         */
        const val EXTRA_PATH = "path"
    }
}
