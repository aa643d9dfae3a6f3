/*
 * Fills in the common parts of ReuseViewSpec from ReuseViewDefaults, leaves binding empty and keys
 * views by class. Layouts, pool size and scheduler type are left to subclasses.
 */
package view.reuse

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.nita.api.NitaThreadMode
import app.nita.view.ViewFactory
import view.reuse.ReuseViewSpec.ReuseViewDefaults

abstract class ReuseViewHost : ReuseViewSpec {
    override fun getScheduler(): ViewFactory {
        return ReuseViewDefaults.defaultScheduler(this)
    }

    override fun createContainer(context: Context): ViewGroup {
        return ReuseViewDefaults.createDefaultContainer(this, context)
    }

    override fun bindView(view: View, activity: Activity, pos: Int) {
    }

    override fun threadMode(): NitaThreadMode {
        return ReuseViewDefaults.defaultThreadMode(this)
    }

    /**
     * Class toString gives a value such as "class a.B", so all instances of one subclass share a
     * key.
     */
    override fun getViewKey(): String {
        return this.javaClass.toString()
    }
}
