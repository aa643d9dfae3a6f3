/*
 * Builds a tree of card components from a render router entity, whose elements map each id to a
 * card component with a type, property, style and child ids. createRootComponent makes the root
 * from rootId, then attachChildren walks child ids depth-first, creating each child through
 * createComponent and adding it to its parent. createComponent picks the concrete component by
 * type and uses a default property when the supplied one has the wrong class. Every created
 * component receives the same preview view as its context.
 */
package urlpreview.render

import android.view.View
import app.context3.ContextHolder
import app.report7.ModuleLogger
import app.tangram.component.BaseComponent
import app.tangram.component.Component2
import app.tangram.component.ContainerComponent
import app.tangram.component.StyledComponent
import app.tangram.component.ViewComponent
import com.ss.android.lark.export.CardComponentAdapter
import com.ss.android.lark.export.api.UrlPreviewApi
import com.ss.android.lark.export.empty.EmptyProperty
import com.ss.android.lark.export.engine.smartcard.SmartCardEngineProperty
import com.ss.android.lark.export.entity.CardComponent
import com.ss.android.lark.export.entity.RenderRouterEntity
import com.ss.android.lark.export.entity.Type
import com.ss.android.lark.export.flexlayout.FlexLayoutProperty
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.ApiUtils
import flexlayout.node.FlexLayoutNode
import preview.config2.URLPreviewView
import preview.roundable.RoundableLayoutElement
import view.ApiProxy

internal class RenderRouterCreator(
    private val context: URLPreviewView,
    private val longClickListener: View.OnLongClickListener?
) {
    /**
     * Depth-first: each child is created, attached to the parent, then given its own children; a
     * child whose creation returns null is skipped along with its whole subtree.
     */
    private fun attachChildren(
        parent: BaseComponent<ContextHolder>?,
        rootId: String?,
        elements: Map<String, CardComponent>?
    ) {
        if (rootId == null || elements == null) return
        // An id missing from elements ends that branch without error.
        val children = elements[rootId] ?: return
        for (childId in children.childIds) {
            val child = createComponent(childId, elements)
            if (child == null) {
                continue
            }
            if (parent is ViewComponent<*, *, *>) {
                val childList = ArrayList<Component2>()
                ApiProxy.addToArrayList(childList, child)
                parent.replaceChildren(childList)
            } else if (parent is ContainerComponent<*>) {
                // A parent that is neither a view nor a container component keeps no children, but
                // the recursion below still builds the child's descendants.
                parent.addChild(child)
            }
            this.attachChildren(child, childId, elements)
        }
    }

    /**
     * Returns null for a null id or map, an id absent from elements, or a type not handled below.
     */
    private fun createComponent(
        id: String?,
        elements: Map<String, CardComponent>?
    ): BaseComponent<ContextHolder>? {
        var component: BaseComponent<ContextHolder>? = null
        if (id == null || elements == null) {
            return null
        }
        val cardComponent = elements[id] ?: return null
        val property = cardComponent.getProperty()
        val tcStyle = cardComponent.getStyle()
        when (cardComponent.getType()) {
            Type.EMPTY -> {
                val emptyProperty = EmptyProperty()
                component = RoundableLayoutElement(emptyProperty, tcStyle, context)
            }
            Type.FLEX_LAYOUT -> {
                var layoutProperty: FlexLayoutProperty? = null
                if (property is FlexLayoutProperty) {
                    layoutProperty = property
                }
                // A property of another class, or none, falls back to a default
                // FlexLayoutProperty, so the element still becomes a layout node.
                if (layoutProperty == null) {
                    layoutProperty = FlexLayoutProperty()
                }
                component = FlexLayoutNode(layoutProperty, tcStyle, context)
            }
            Type.ENGINE_VIEW -> {
                var smartCardEngineViewProperty: SmartCardEngineProperty? = null
                if (property is SmartCardEngineProperty) {
                    smartCardEngineViewProperty = property
                }
                if (smartCardEngineViewProperty == null) {
                    smartCardEngineViewProperty = SmartCardEngineProperty()
                }
                // The engine type in the property selects a factory from the UrlPreviewApi
                // service.
                val factory: CardComponentAdapter<*>? = ApiUtils.getApi<UrlPreviewApi>(
                    UrlPreviewApi::class.java
                ).getCardEngineComponentFactory(smartCardEngineViewProperty.engineType)
                // A missing factory, an unsupported factory, or a result that is not a
                // StyledComponent each leave component null.
                component = factory?.takeIf { factory.isSupported }?.createComponent(
                    smartCardEngineViewProperty,
                    tcStyle,
                    context
                ) as? StyledComponent<ContextHolder>
            }
            else -> {}
        }
        return component
    }

    fun createRootComponent(renderRouterEntity: RenderRouterEntity?): Component2? {
        if (renderRouterEntity == null) {
            return null
        }
        // An empty or null rootId is reported and logged, and no tree is built.
        if (renderRouterEntity.rootId.isNullOrEmpty()) {
            ModuleLogger.reportLine(
                "modules/biz/im/chat-preview-export/",
                "RenderRouterComponentCreator",
                "36"
            )
            Log.e("[URLPreview] RenderRouterCreator", "renderRouterEntity rootId is null")
            return null
        }
        val root: BaseComponent<ContextHolder>? =
            createComponent(renderRouterEntity.rootId, renderRouterEntity.elements)
        // Children are still created when the root is null, yet null is returned and they stay
        // unattached.
        attachChildren(root, renderRouterEntity.rootId, renderRouterEntity.elements)
        return root
    }

    companion object
}
