/*
 * LarkLynxContainer implements this with getters that read its builder on each access, not with
 * stored copies.
 */
package com.ss.android.lark.lynxkit.bridge

import android.content.Context
import com.ss.android.lark.lynxkit.container.ILynxContainerContext
import com.ss.android.lark.lynxkit.container.LynxContainerCallback

/** What a bridge call of a Lynx page sees of its container: the context, the container's business context and its listener. */
interface IDalraRenContext {
    val context: Context

    val containerContext: ILynxContainerContext?

    val containerCallback: LynxContainerCallback?
}
