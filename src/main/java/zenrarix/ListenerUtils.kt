@file:JvmName("ListenerUtils")

package zenrarix

import android.app.Activity

/**
 * 若 Activity 实现了 IndexListener 则返回它，否则返回 null。
 */
fun Activity.asIndexListener(): IndexListener? = this as? IndexListener
