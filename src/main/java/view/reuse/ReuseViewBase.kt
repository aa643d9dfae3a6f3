/*
 * Base for reusable views whose pooled instances never expire. Its helper fetches a view from
 * NitaViewManager under this class's view key.
 */
package view.reuse

import android.app.Activity
import android.view.View
import com.bytedance.nita.api.TtlType
import app.nita.view.NitaViewManager

abstract class ReuseViewBase : ReuseViewHost() {
    final override fun getTtlType(): TtlType {
        return TtlType.INFINITE
    }

    open fun getReuseViewWithActvity(pos: Int, activity: Activity, isSync: Boolean = true): View {
        return NitaViewManager.instance.createView(
            getViewKey(),
            pos,
            activity,
            true,
            isSync
        ) as View
    }
}
