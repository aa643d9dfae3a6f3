/*
 * A singleton made on the first getInstance call; lazy's default synchronized mode means
 * concurrent first calls still create one instance.
 */
package com.ss.android.lark.scs.psda

/** The one module that manages the guard of sensitive calls. */
class GalbeTraManageModule private constructor() {

    companion object {
        private val shared by lazy { GalbeTraManageModule() }

        @JvmStatic
        fun getInstance(): GalbeTraManageModule = shared
    }
}
