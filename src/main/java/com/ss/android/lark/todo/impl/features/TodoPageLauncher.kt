/*
 * Chooses how to start a task page from the caller it has: a fragment first, then an activity,
 * then any other context.
 */
package com.ss.android.lark.todo.impl.features

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/** Starts a task page: through [fragment] when given (its result comes back to it), else from [context]. */
internal object TodoPageLauncher {
    fun launch(context: Context, fragment: Fragment?, intent: Intent, requestCode: Int?) {
        when {
            // With a fragment and a request code, the result arrives in that fragment's
            // onActivityResult.
            fragment != null && requestCode != null -> fragment.startActivityForResult(intent, requestCode)
            fragment != null -> fragment.startActivity(intent)
            // A request code is used only with a fragment or an Activity; from any other context
            // the page starts without one.
            context is Activity && requestCode != null -> context.startActivityForResult(intent, requestCode)
            else -> {
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that
                // is not an activity.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
