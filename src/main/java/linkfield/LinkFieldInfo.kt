/*
 * Wraps the card item of a link field, which may be null, together with whether its tip shows.
 */
package linkfield

import cardrecord.CardItem2

/** What the link picker knows of the link field: the linked table it shows and whether its tip shows. */
class LinkFieldInfo(private val cardItem: CardItem2?, val showTip: Boolean) {
    fun getCardItem(): CardItem2? = cardItem
}
