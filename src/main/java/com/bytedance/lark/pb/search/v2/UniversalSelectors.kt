/*
 * Groups the selector types of a search request. Each is an immutable class whose nested Builder
 * holds mutable defaults and hands them to the constructor in build(). The six entity selectors
 * carry only an enabled flag that starts false, so a selector built without enabled(true) has
 * enabled=false for its type. The two card selectors carry a RenderType that stays null unless it
 * is set, and RecommendFilterSelector pairs per-tab strategies with a list of tabs.
 */
package com.bytedance.lark.pb.search.v2

import com.bytedance.lark.pb.search.v1.FilterInTab

/** The selectors of a search request: which results of an entity type to return, and how. */
class UniversalSelectors {
    /** How a card result is rendered. */
    enum class RenderType(val value: Int) {
        /**
         * Uses integer codes 1 and 2; a selector whose render type was never set carries null, not
         * either code.
         */
        JSON_RAW(1),
        AS_CARD(2)
    }

    /**
     * The group, crypto and shield one-to-one chat, doc and wiki selectors below have the same
     * enabled-only shape, and each Builder defaults enabled to false.
     */
    class UserSelector(val enabled: Boolean) {
        class Builder {
            var enabled: Boolean = false
            fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
            fun build() = UserSelector(enabled)
        }
    }

    class GroupChatSelector(val enabled: Boolean) {
        class Builder {
            var enabled: Boolean = false
            fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
            fun build() = GroupChatSelector(enabled)
        }
    }

    class CryptoP2PChatSelector(val enabled: Boolean) {
        class Builder {
            var enabled: Boolean = false
            fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
            fun build() = CryptoP2PChatSelector(enabled)
        }
    }

    class ShieldP2PChatSelector(val enabled: Boolean) {
        class Builder {
            var enabled: Boolean = false
            fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
            fun build() = ShieldP2PChatSelector(enabled)
        }
    }

    class DocSelector(val enabled: Boolean) {
        class Builder {
            var enabled: Boolean = false
            fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
            fun build() = DocSelector(enabled)
        }
    }

    class WikiSelector(val enabled: Boolean) {
        class Builder {
            var enabled: Boolean = false
            fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
            fun build() = WikiSelector(enabled)
        }
    }

    /**
     * renderType stays null until renderType() runs; CustomizationSelector below behaves the same
     * way.
     */
    class QaCardSelector(val renderType: RenderType?) {
        class Builder {
            var renderType: RenderType? = null
            fun renderType(type: RenderType) = apply { renderType = type }
            fun build() = QaCardSelector(renderType)
        }
    }

    class CustomizationSelector(val renderType: RenderType?) {
        class Builder {
            var renderType: RenderType? = null
            fun renderType(type: RenderType) = apply { renderType = type }
            fun build() = CustomizationSelector(renderType)
        }
    }

    /** The filters the server is asked to recommend, for which tabs. */
    class RecommendFilterSelector(val filterInfos: List<FilterInfos>, val filterInTabs: List<FilterInTab>) {
        /**
         * Pairs one strategy with one tab; either one stays null when its setter is not called.
         */
        class FilterInfos(val strategy: RecommendFilterStrategy?, val filterInTab: FilterInTab?) {
            class Builder {
                var strategy: RecommendFilterStrategy? = null
                var filterInTab: FilterInTab? = null
                fun strategy(strategy: RecommendFilterStrategy) = apply { this.strategy = strategy }
                fun filterInTab(tab: FilterInTab) = apply { filterInTab = tab }
                fun build() = FilterInfos(strategy, filterInTab)
            }
        }

        class Builder {
            /**
             * Both lists start empty, and the setters keep the caller's lists as they were passed,
             * without copying them.
             */
            var filterInfos: List<FilterInfos> = emptyList()
            var filterInTabs: List<FilterInTab> = emptyList()
            fun filterInfos(infos: List<FilterInfos>) = apply { filterInfos = infos }
            fun filterInTabs(tabs: List<FilterInTab>) = apply { filterInTabs = tabs }
            fun build() = RecommendFilterSelector(filterInfos, filterInTabs)
        }
    }
}
