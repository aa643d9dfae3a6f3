/*
 * Describes a pooled reusable view: its key, layouts, pool size, factory, scheduler type,
 * lifetime, thread mode, container and binding step. ReuseViewDefaults supplies stock answers for
 * the factory, thread mode and container, which implementers can delegate to.
 */
package view.reuse

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.nita.api.NitaSchdulerType
import com.bytedance.nita.api.NitaThreadMode
import com.bytedance.nita.api.TtlType
import app.nita.view.DefaultViewFactory
import app.nita.view.ViewFactory

interface ReuseViewSpec {
    fun getViewKey(): String

    fun getLayoutIds(): IntArray

    fun getPoolSize(): Int

    fun getScheduler(): ViewFactory

    fun getSchedulerType(): NitaSchdulerType

    fun getTtlType(): TtlType

    fun threadMode(): NitaThreadMode

    fun createContainer(context: Context): ViewGroup

    fun bindView(view: View, activity: Activity, pos: Int)

    /**
     * Gives the same answers for every spec: a new FrameLayout on each call, SINGLE thread mode
     * and the one shared DefaultViewFactory instance.
     */
    object ReuseViewDefaults {
        @JvmStatic
        fun createDefaultContainer(spec: ReuseViewSpec, context: Context): ViewGroup {
            return FrameLayout(context)
        }

        @JvmStatic
        fun defaultThreadMode(spec: ReuseViewSpec): NitaThreadMode {
            return NitaThreadMode.SINGLE
        }

        @JvmStatic
        fun defaultScheduler(spec: ReuseViewSpec): ViewFactory {
            return DefaultViewFactory.instance
        }
    }
}
