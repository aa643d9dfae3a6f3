package spanclick

/** A text view that holds embedded span views (tagged on them as `tag_span_container_view`). */
interface SpanContainer
