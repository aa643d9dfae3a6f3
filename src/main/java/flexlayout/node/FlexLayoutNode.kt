package flexlayout.node

import app.context3.ContextHolder
import app.tangram.component.ContainerComponent
import com.ss.android.lark.export.flexlayout.FlexLayoutProperty
import com.ss.android.lark.tangram.base.style.TCStyle

/** A card's flex layout element: lays out its children by its style, with no view of its own. */
class FlexLayoutNode(
    val property: FlexLayoutProperty,
    style: TCStyle?,
    context: ContextHolder
) : ContainerComponent<ContextHolder>(style, context)
