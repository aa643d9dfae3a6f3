/*
 * Declares a service contract extending a_2 with two operations, one working on a LynxView and one
 * on a LynxViewBuilder, each given a Context and URL.
 */
package tallania

import android.content.Context
import com.bytedance.android.annie.api.card.IHybridComponent
import com.bytedance.android.annie.service.a_2
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewBuilder

interface TallaNiaService : a_2 {

    /**
     * The view may be null, so implementations must cope without a LynxView.
     */
    fun renderLynxView(
        context: Context,
        view: LynxView?,
        component: IHybridComponent,
        url: String
    )

    fun buildLynxView(context: Context, builder: LynxViewBuilder, url: String)
}
