/*
 * Each default method delegates one step down: accepts to canHandle, and transform to createState
 * to createCellState. An implementation that overrides any link therefore also answers through the
 * earlier names; one that overrides none claims nothing and yields null. Overriding accepts leaves
 * canHandle at false.
 */
package chat.cell

import com.valreria.im.bean.message.Message

/**
 * Turns a message into the state of one kind of cell ([transformerType]). A transformer claims a
 * message with [accepts] (or [canHandle]) and makes its state with [transform] (or [createState],
 * [createCellState]); each form falls back on the next.
 */
interface StateTransformer {
    val transformerType: Int

    fun accepts(message: Message): Boolean = canHandle(message)

    fun canHandle(item: Message): Boolean = false

    fun transform(message: Message): MessageCellState? = createState(message)

    fun createState(item: Message): MessageCellState? = createCellState(item)

    fun createCellState(message: Message): MessageCellState? = null
}
