/*
 * Collects toast settings through chained setters and turns them into a ToastHolder in build.
 * Build first uses a holder from ObderelToastHelperDelegate if one is returned. Otherwise it picks
 * SystemToastHolder when system mode is forced, or when the toast is interactive and no listener
 * is flagged. In every other case it picks BalloonToastHolder. Whichever holder is chosen then
 * receives the stored settings.
 */
package toast4

import android.content.Context
import android.graphics.drawable.Drawable
import com.zenlafen.lottieadapter.LottieAdapterView
import com.obderel.assistant.common.spi.toast.ObderelToastHelperDelegate
import java.util.concurrent.TimeUnit

class ToastBuilder2 {

    private var message: CharSequence = ""
    private var duration = 0
    private var gravity = 0
    private var icon: Drawable? = null
    private var count: Int? = null
    private var forceSystem = false // 强制使用系统

    /**
     * This flag steers the holder choice in build. Both setListener and setDurationForced can set
     * it.
     */
    private var hasListener = false

    private var listener: ((LottieAdapterView) -> Unit)? = null

    private fun updateListener(listener: ((LottieAdapterView) -> Unit)?) {
        hasListener = listener != null
        this.listener = listener
    }

    private var interactive: Boolean = true // 可交互

    fun setInteractive(interactive: Boolean): ToastBuilder2 {
        this.interactive = interactive
        return this
    }

    fun build(context: Context?): ToastHolder {
        // A delegate result that is null or not a ToastHolder falls through to the local choice.
        return (ObderelToastHelperDelegate.createToastHolder(context) as? ToastHolder ?: if (forceSystem) {
            SystemToastHolder()
        } else if (interactive && !hasListener) {
            SystemToastHolder()
        } else {
            BalloonToastHolder()
        }).apply {
            setInteractive(interactive)
            setDuration(duration)
            setIconRes(gravity)
            icon?.let { setIcon(it) }
            setText(message)
            // count is passed on as the y offset, including null.
            setYOffset(count)
            listener?.let {
                setLottieCallback(it)
            }
        }
    }

    fun setForceSystem(forceSystem: Boolean): ToastBuilder2 {
        this.forceSystem = forceSystem
        return this
    }

    fun setGravity(gravity: Int): ToastBuilder2 {
        this.gravity = gravity
        return this
    }

    fun setListener(listener: (LottieAdapterView) -> Unit): ToastBuilder2 {
        updateListener(listener)
        return this
    }

    /**
     * 根据时间自动设置时长
     */
    fun setDuration(duration: Int, unit: TimeUnit): ToastBuilder2 {
        // For example, 2 seconds is stored as 2000 ms. SystemToastHolder later maps this to LONG
        // because it exceeds 1500.
        this.duration = unit.toMillis(duration.toLong()).toInt()
        return this
    }

    /**
     * 强制设置
     */
    fun setDurationForced(durationValue: Int, unit: TimeUnit, forceDefaultDuration: Boolean): ToastBuilder2 {
        // For example, 4 seconds is 4000 ms, which is above 3500, so hasListener becomes true.
        // build then picks BalloonToastHolder unless system mode is forced or the delegate
        // supplies a holder. Exactly 3500 ms does not set the flag.
        if (forceDefaultDuration || unit.toMillis(durationValue.toLong()) > 3500L) {
            this.hasListener = true
        }
        this.duration = unit.toMillis(durationValue.toLong()).toInt()
        return this
    }

    fun setMessage(message: CharSequence): ToastBuilder2 {
        this.message = message
        return this
    }

    fun setCount(count: Int?): ToastBuilder2 {
        this.count = count
        return this
    }

}
