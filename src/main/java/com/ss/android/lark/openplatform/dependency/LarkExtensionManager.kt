/*
 * A singleton created when its companion loads. Its one Extension answers each feature gate by
 * passing the key and default to the SyvoRiaModule service's isEnable on every call, with nothing
 * cached here.
 */
package com.ss.android.lark.openplatform.dependency

import com.ss.android.lark.syvoria.SyvoRiaModule

/** What the open platform asks of the host program: here its feature gates. */
class LarkExtensionManager private constructor() {
    interface Extension {
        fun getSyvoRia(key: String, defaultValue: Boolean): Boolean
    }

    /** The host's extension; its gates are the program's feature gates. */
    fun getExtension(): Extension = extension

    private val extension = object : Extension {
        override fun getSyvoRia(key: String, defaultValue: Boolean) =
            SyvoRiaModule.getSyvoRiaService().isEnable(key, defaultValue)
    }

    companion object {
        private val instance = LarkExtensionManager()

        @JvmStatic
        fun getInstance(): LarkExtensionManager = instance
    }
}
