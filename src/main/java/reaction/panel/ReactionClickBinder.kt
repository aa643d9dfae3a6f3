/*
 * Attaches a debounced click handler to a reaction item view. Each click cancels any pending
 * settle and reset runnables, reports the running count straight away, and schedules both again
 * for 200 ms later. For example, three quick clicks produce onReactionClicked with counts 1, 2 and
 * 3, then onReactionSettled with 3, then onReset.
 */
package reaction.panel

import android.view.View
import java.lang.ref.WeakReference

// Reports every click at once and the accumulated count once clicks pause for 200 ms
fun bindReactionClick(itemView: View, reaction: String, reactionDeltaCountEnabled: Boolean, listener: ReactionClickListener?) {
    itemView.setOnClickListener(object : View.OnClickListener {
        private var clickCount = 0
        private val resetRunnable = object : Runnable {
            override fun run() {
                listener?.onReactionSettled(itemView, reaction, reactionDeltaCountEnabled, clickCount)
                clickCount = 0
            }
        }

        override fun onClick(view: View) {
            // Cancelling the shared reset first means a click during the pause postpones the
            // global onReset instead of letting it fire mid-burst.
            itemView.removeCallbacks(ReactionCallbackHolder.clearRunnable)
            itemView.removeCallbacks(resetRunnable)
            listener?.onReactionClicked(itemView, reaction, reactionDeltaCountEnabled, ++clickCount)
            itemView.postDelayed(resetRunnable, 200)
            // A null listener gives a reference whose get() returns null, so the later reset does
            // nothing.
            ReactionCallbackHolder.callbackRef = WeakReference<ReactionClickListener>(listener)
            itemView.postDelayed(ReactionCallbackHolder.clearRunnable, 200)
        }
    })
}
