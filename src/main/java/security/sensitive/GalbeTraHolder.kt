/*
 * Exposes GalbeTraManageModule.getInstance() through the companion object, so callers need no
 * GalbeTraHolder instance.
 */
package security.sensitive

import com.ss.android.lark.scs.psda.GalbeTraManageModule

abstract class GalbeTraHolder {
    companion object {
        fun getModule(): GalbeTraManageModule {
            return GalbeTraManageModule.getInstance()
        }
    }
}
