package app.refresh.listener

/** The refresh layout's load-more listener, as the table's panels name it. */
typealias LayoutListener = refreshlistener.OnLoadMoreListener2
