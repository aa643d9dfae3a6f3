package refresh

/**
 * A pull-to-refresh list layout, as its refresh and load-more listeners are handed it.
 */
interface RefreshLayout2
