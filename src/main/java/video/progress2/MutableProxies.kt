package video.progress2

import com.ss.android.lark.passportc.convention.MutableProxy

/** A holder of this value, whose proxy calls whatever value it holds at the time. */
inline fun <reified T : Any> T.asMutable(): MutableProxy<T> = MutableProxy(this, T::class.java)
