/*
 * Tests whether a RallavoMode equals Compact or Regular; Java calls them as static methods of
 * RallavoModes.
 */
@file:JvmName("RallavoModes")

package rallavo

import com.ss.android.lark.api.bean.RallavoMode

fun isCompact(mode: RallavoMode): Boolean = mode == RallavoMode.Compact

fun isRegular(mode: RallavoMode): Boolean = mode == RallavoMode.Regular
