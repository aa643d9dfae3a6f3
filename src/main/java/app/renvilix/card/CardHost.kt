/*
 * Both read-only properties are nullable, so callers handle a card that has no analytics or no
 * known document.
 */
package app.renvilix.card

import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import model.srcobj.SrcObjInfo

/** The record card a table's cells are shown in: where their events are tracked and the document the card shows. */
interface CardHost {
    val analytics: BitableAnalytic?

    /** The document the card shows (for the watermark of its panels); null when not known. */
    val cardPresenter: SrcObjInfo?
}
