/*
 * Lets an entry override either name for its text and its action: createItem and createAction
 * default to createLabelProvider and createActionHandler, whose defaults give an empty label and a
 * handler that does nothing.
 */
package menuaction

/**
 * A long-press menu entry of a minutes list item: its text and what it does. An entry makes them
 * with [createItem] and [createAction], or with [createLabelProvider] and [createActionHandler]
 * (the first pair falls back on the second).
 */
interface MenuActionSpec {
    fun createItem(): MenuActionText = createLabelProvider()

    fun createAction(): MenuActionHandler = createActionHandler()

    fun createLabelProvider(): MenuActionText = object : MenuActionText {}

    fun createActionHandler(): MenuActionHandler = object : MenuActionHandler {}
}
