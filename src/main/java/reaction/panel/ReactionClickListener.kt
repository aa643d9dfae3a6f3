/*
 * Callbacks for live click counts, the settled total after a pause, and a final reset.
 */
package reaction.panel

import android.view.View

interface ReactionClickListener {
    fun onReactionClicked(view: View, reaction: String, selected: Boolean, clickCount: Int)
    fun onReactionSettled(view: View, reaction: String, selected: Boolean, clickCount: Int)
    fun onReset()
}
