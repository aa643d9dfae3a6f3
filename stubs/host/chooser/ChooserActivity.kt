// Stand-in for the Android system's share chooser (the host's own sheet, which Robolectric lacks):
// it shows the chooser's title, what is shared, and the apps that take the shared intent.
package host.chooser

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

class ChooserActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra(Intent.EXTRA_INTENT)
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE); setPadding(48, 48, 48, 48) }
        fun line(text: CharSequence?, size: Float) = page.addView(TextView(this).apply { this.text = text; textSize = size; setTextColor(Color.BLACK); setPadding(0, 16, 0, 16) })
        line(intent.getCharSequenceExtra(Intent.EXTRA_TITLE) ?: "Share", 20f)
        line(target?.getCharSequenceExtra(Intent.EXTRA_TEXT), 14f)
        val apps = target?.let { packageManager.queryIntentActivities(it, 0) }.orEmpty()
        if (apps.isEmpty()) line("No apps can perform this action.", 16f)
        // The apps are listed as labels only, so tapping one starts nothing. The system chooser
        // launches the picked app with the shared intent.
        apps.forEach { line(it.loadLabel(packageManager), 16f) }
        setContentView(page)
    }
}
