// The workplace app center's preview pages (app center, widget, block and block
// demo previews): no block engine is here, so each page shows what it was asked to preview.
package com.ss.android.appcenter.business.tab.business.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

/**
 * start puts the target string into the intent under EXTRA_TARGET and opens the given subclass;
 * onCreate shows that string as the whole screen's text.
 */
open class PreviewStandInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, so the page is blank.
        setContentView(TextView(this).apply { text = intent.getStringExtra(EXTRA_TARGET) })
    }

    companion object {
        const val EXTRA_TARGET = "preview_target"

        fun start(context: Context, type: Class<out Activity>, target: String?) {
            val intent = Intent(context, type).putExtra(EXTRA_TARGET, target)
            // Android requires a new task when an activity is started from a context that is not
            // an activity, such as the application.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
