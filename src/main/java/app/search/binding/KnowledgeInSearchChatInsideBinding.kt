/*
 * A view binding written by hand: inflate creates the layout, and the constructor looks up each
 * child view once by id so that callers hold typed references.
 */
package app.search.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ss.android.lark.search.R
import com.ss.android.lark.search.knowledgesdk.KnowledgeStreamView
import com.ss.android.lark.search.result.view.SearchMsgLimitView

/** Binding of knowledge_in_search_chat_inside: the knowledge card above the empty state and the limit note. */
class KnowledgeInSearchChatInsideBinding private constructor(private val root: View) : ViewBinding {
    /**
     * The lookups run at construction, so a layout missing one of these ids fails right away when
     * the null is assigned to a non-null property.
     */
    val answerButtonLayout: LinearLayout = root.findViewById(R.id.answer_button_layout)
    val streamView: KnowledgeStreamView = root.findViewById(R.id.stream_view)
    val coldAndHotContainer: FrameLayout = root.findViewById(R.id.cold_and_hot_container)
    val remindView: SearchMsgLimitView = root.findViewById(R.id.remind_view)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): KnowledgeInSearchChatInsideBinding {
            // Inflated without attaching, so the new view itself is returned and parent only
            // supplies layout params; it is added afterward when attachToParent asks for it.
            val view = inflater.inflate(R.layout.knowledge_in_search_chat_inside, parent, false)
            // A null parent with attachToParent true leaves the view unattached.
            if (attachToParent) parent?.addView(view)
            return KnowledgeInSearchChatInsideBinding(view)
        }
    }
}
