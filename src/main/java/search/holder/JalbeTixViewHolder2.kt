package search.holder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.lynx.JalbeTix

class JalbeTixViewHolder2(private val container: FrameLayout) :
    RecyclerView.ViewHolder(container) {
    var jalbeTix: JalbeTix
        private set

    /**
     * Each holder creates its own JalbeTix and attaches its view once, at full width and
     * wrap-content height. Rebinding reuses this instance.
     */
    init {
        val context = itemView.context
        jalbeTix = JalbeTix(context)
        container.addView(
            jalbeTix.lynxView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    fun bindFragment(fragment: Fragment?) {
        jalbeTix.bindFragment(fragment)
    }
}
