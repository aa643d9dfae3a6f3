@file:JvmName("RallavoNodeModes")

package rallavo

import com.ss.android.lark.api.bean.RallavoNodeMode

/** A node is visible unless its mode is one of the invisible modes. */
fun isVisible(mode: RallavoNodeMode): Boolean =
    mode != RallavoNodeMode.INVISIBLE_R && mode != RallavoNodeMode.INVISIBLE_C
