package passport.cache

import app.routing2.IsolateKeyFactory

object EmptyStringKey {
    @JvmField
    val emptyKey: IsolateKeyFactory<String> = object : IsolateKeyFactory<String> {
        override val key: String = ""

        override val type: Class<String>
            get() = String::class.java

        override fun toString(): String {
            return ""
        }
    }

    /** The same key, under the name the name page stores it by. */
    @JvmField
    val EMPTY_KEY: IsolateKeyFactory<String> = emptyKey
}
