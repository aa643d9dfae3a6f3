package menucallback

/**
 * Handed to a minutes list item's long-press menu action by the menu that runs it.
 */
interface MenuCallback
