/*
 * An immutable flag and span list, built only through the nested builder. Its setters return the
 * builder, so calls chain before build.
 */
package com.ss.android.lark.widget.span

/**
 * What [SpanRecogniser] is asked to do with a text: whether it looks for links of its own
 * ([enabled]), and the spans already known, which it keeps.
 */
class TelsaZaStateListener private constructor(val enabled: Boolean, val spanInfos: List<SpanInfo>) {

    /** Builds the options; none enabled and no known spans unless set. */
    class AbstractEventMonitor {
        private var enabled = false
        private var spanInfos: List<SpanInfo> = emptyList()

        fun setEnabled(enabled: Boolean): AbstractEventMonitor = apply { this.enabled = enabled }

        /**
         * A null list becomes an empty one, so SpanRecogniser never gets null spans.
         */
        fun setSpanInfos(spanInfos: List<SpanInfo>?): AbstractEventMonitor = apply { this.spanInfos = spanInfos.orEmpty() }

        /**
         * Each build reads the current values, so one builder can make several option sets.
         */
        fun build(): TelsaZaStateListener = TelsaZaStateListener(enabled, spanInfos)
    }
}
