package search.convert

import com.bytedance.lark.pb.search.sections.v1.Action
import com.ss.android.lark.pb.section.Action as ServerAction

/** Copies the action's link and extras as they are. */
class ActionConverter {

    fun convert(action: Action) = ServerAction.Builder()
            .url(action.url)
            .extras(action.extras)
            .build()
}
