/*
 * Gives a card binder the CardListener it reports to, through attach.
 */
package tangram.listener

interface CardBinder2 {
    fun attach(listener: CardListener)
}
