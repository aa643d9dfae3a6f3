/*
 * Lets a command reach the screen's result and navigation calls without holding the screen itself.
 */
package command

import android.content.Intent

/**
 * The picker screen a [Command2] runs in: a finished action hands its result back through it
 * (starting the next screen for a result, or setting the screen's result) and may close it.
 */
interface CommandHost {
    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun setResult(intent: Intent, resultCode: Int)

    fun finish()
}
