/*
 * Writes minutes UI log lines to logcat at info or error level. A scene named A with the tag B
 * gives the logcat tag "A/B".
 */
package LogProvider

import android.util.Log
import com.ss.android.lark.miriza.minutes.ui.record.MmUiLogScene

/** The minutes UI's logger: each line goes to logcat tagged with its scene and tag. */
object MmLogger {
    fun info(scene: MmUiLogScene, tag: String, message: String) {
        Log.i("${scene.name}/$tag", message)
    }

    fun error(scene: MmUiLogScene, tag: String, message: String) {
        Log.e("${scene.name}/$tag", message)
    }
}
