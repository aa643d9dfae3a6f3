package app.binding

/**
 * A generated binding: the root view of an inflated layout and its views by id.
 */
interface ViewBinding : androidx.viewbinding.ViewBinding
