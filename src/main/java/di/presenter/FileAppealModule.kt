/*
 * Single instance, built on first getInstance through a synchronized lazy; the constructor is
 * private.
 */
package di.presenter

/** The one module of appeals against blocked files. */
class FileAppealModule private constructor() {

    companion object {
        private val shared by lazy { FileAppealModule() }

        @JvmStatic
        fun getInstance(): FileAppealModule = shared
    }
}
