package ui.click2

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * Fires onRepeatReached when maxClicks clicks arrive, each within one second of the previous.
 */
abstract class RepeatClickGuard(private val maxClicks : Int): View.OnClickListener {

    private var clickCount : Int = 0

    private val resetTask : Runnable = Runnable { resetClickCount() }

    init {
        if (maxClicks <= 0){
            throw IllegalArgumentException("times invalid:$maxClicks")
        }
    }

    private fun resetClickCount(){
        clickCount = 0
    }

    abstract fun onRepeatReached(v : View)

    final override fun onClick(view: View) {
        // Cancelling the pending reset restarts the one-second window on every click.
        view.removeCallbacks(resetTask)
        clickCount ++
        if (clickCount == maxClicks){
            onRepeatReached(view)
            // With maxClicks 3, the third quick click fires, then counting starts over.
            resetClickCount()
        }else{
            view.postDelayed(resetTask, TimeUnit.SECONDS.toMillis(1))
        }
    }

}
